/*
 * Digit 0 key for the PIN reset keypad. It enters "0", then starts the click animation, then
 * vibrates if enabled, which is a different order from the nine key.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.R;

public final class KeyZeroListener implements View.OnClickListener {
    public final PinResetScreen dialog;

    @Override
    public final void onClick(View v) {
        PinResetScreen.enterDigit(dialog, "0");
        v.startAnimation(AnimationUtils.loadAnimation(dialog.launcher, R.anim.image_click));
        PinResetScreen.vibrateIfEnabled(dialog);
    }

    public KeyZeroListener(PinResetScreen screen) {
        this.dialog = screen;
    }
}
