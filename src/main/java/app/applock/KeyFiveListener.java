/*
 * Digit 5 key for the passcode setup keypad. It appends "5" to the setup screen's entry, vibrates,
 * and plays the click animation with the launcher instance as context.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

public final class KeyFiveListener implements View.OnClickListener {
    public final PasscodeSetupScreen dialog;

    @Override
    public final void onClick(View v) {
        PasscodeSetupScreen.appendDigit(dialog, "5");
        PasscodeSetupScreen.vibrate(dialog);
        Launcher.LauncherAccessor accessor = Launcher.accessor;
        v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }

    public KeyFiveListener(PasscodeSetupScreen screen) {
        this.dialog = screen;
    }
}
