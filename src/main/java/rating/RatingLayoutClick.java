package rating;

import android.view.View;

import app.util.LauncherUtils;

/** A tap on the dimmed background around the rate-us dialog: the rating counter starts again, the dialog closes. */
public final class RatingLayoutClick implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        LauncherUtils.updateRatingState(0, 2);
        RatingDialogState.close();
    }
}
