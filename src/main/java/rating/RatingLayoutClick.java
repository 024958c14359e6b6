package rating;

import android.view.View;

/** A tap on the dimmed background around the rate-us dialog closes it. */
public final class RatingLayoutClick implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        RatingDialogState.close();
    }
}
