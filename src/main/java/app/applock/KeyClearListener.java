/*
 * Clear key for the PIN reset keypad. It animates and vibrates, then resets the rightmost filled
 * digit slot to the "_" placeholder.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.R;
import app.util.ViewSteps;

public final class KeyClearListener implements View.OnClickListener {

    public final PinResetScreen dialog;

    @Override
    public final void onClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(dialog.launcher, R.anim.image_click));
        PinResetScreen.vibrateIfEnabled(dialog);
        // Clear the last filled digit
        if (!ViewSteps.hasText(dialog.fourthDigitView, "_")) {
            dialog.fourthDigitView.setText("_");
        } else if (!ViewSteps.hasText(dialog.thirdDigitView, "_")) {
            dialog.thirdDigitView.setText("_");
        } else if (!ViewSteps.hasText(dialog.secondDigitView, "_")) {
            dialog.secondDigitView.setText("_");
        } else if (!ViewSteps.hasText(dialog.firstDigitView, "_")) {
            dialog.firstDigitView.setText("_");
        }
    }

    public KeyClearListener(PinResetScreen screen) {
        this.dialog = screen;
    }
}
