package rating;

import android.view.View;

import app.util.LauncherUtils;

/** "Remind later": the rating counter starts again, the dialog closes. */
public final class RemindLaterClick implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        LauncherUtils.updateRatingState(0, 1);
        RatingDialogState.close();
    }
}
