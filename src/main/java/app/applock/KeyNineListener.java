/*
 * Digit 9 key for the PIN reset keypad. It enters "9" through the reset screen, vibrates if
 * enabled, and animates the key using the screen's launcher.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.R;

public final class KeyNineListener implements View.OnClickListener {
    public final PinResetScreen dialog;

    @Override
    public final void onClick(View v) {
        PinResetScreen.enterDigit(dialog, "9");
        PinResetScreen.vibrateIfEnabled(dialog);
        v.startAnimation(AnimationUtils.loadAnimation(dialog.launcher, R.anim.image_click));
    }

    public KeyNineListener(PinResetScreen screen) {
        this.dialog = screen;
    }
}
