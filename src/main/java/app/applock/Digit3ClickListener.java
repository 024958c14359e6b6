/*
 * Click handler for the "3" key on PasscodeSetupScreen's keypad. It records the digit through
 * appendDigit, calls vibrate, then plays the image_click animation on the tapped key.
 */
package app.applock;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

public final class Digit3ClickListener implements View.OnClickListener {
    public final PasscodeSetupScreen screen;
    public Digit3ClickListener(PasscodeSetupScreen screen) {
        this.screen = screen;
    }
    @Override
    public final void onClick(View view) {
        PasscodeSetupScreen.appendDigit(screen, "3");
        PasscodeSetupScreen.vibrate(screen);
        // The animation is loaded with Launcher.instance as its context, not with the tapped
        // view's context.
        Animation animScale = AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click);
        view.startAnimation(animScale);
    }
}
