/*
 * Seven key for the PIN reset keypad: each tap passes "7" to PinResetScreen.enterDigit, vibrates
 * if the app preference allows it, then plays the image_click animation.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.R;

public final class ResetSevenKeyListener implements View.OnClickListener {
    /**
     * The reset screen whose digit state and vibration preference each tap uses; set once by the
     * constructor.
     */
    public final PinResetScreen resetScreen;

    @Override
    public final void onClick(View v) {
        PinResetScreen.enterDigit(this.resetScreen, "7");
        PinResetScreen.vibrateIfEnabled(this.resetScreen);
        v.startAnimation(AnimationUtils.loadAnimation(this.resetScreen.launcher, R.anim.image_click));
    }

    public ResetSevenKeyListener(PinResetScreen pinResetScreen) {
        this.resetScreen = pinResetScreen;
    }
}
