/*
 * Eight key for the PIN reset keypad: each tap passes "8" to PinResetScreen.enterDigit and plays
 * the image_click animation, with no vibration call.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.R;

public final class ResetEightKeyListener implements View.OnClickListener {
    /**
     * The reset screen whose digit state every tap updates; set once by the constructor.
     */
    public final PinResetScreen resetScreen;

    @Override
    public final void onClick(View v) {
        PinResetScreen.enterDigit(this.resetScreen, "8");
        v.startAnimation(AnimationUtils.loadAnimation(this.resetScreen.launcher, R.anim.image_click));
    }

    public ResetEightKeyListener(PinResetScreen pinResetScreen) {
        this.resetScreen = pinResetScreen;
    }
}
