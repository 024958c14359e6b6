package rating;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import app.util.LauncherUtils;

/** "Rate us": the rating is done; the app's store page opens and the dialog closes. */
public final class RateUsClick implements View.OnClickListener {
    public final RatingDialogState dialog;

    public RateUsClick(RatingDialogState dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        LauncherUtils.updateRatingState(0, 3);
        RatingDialogState.close();
        try {
            Launcher.instance.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + Launcher.instance.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
