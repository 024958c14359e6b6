/*
 * Back key for the PIN reset keypad. It pops the launcher's current screen, vibrates if the reset
 * screen allows it, and plays the click animation on the pressed key.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

public final class KeyBackListener implements View.OnClickListener {
    public final PinResetScreen dialog;

    @Override
    public final void onClick(View v) {
        Launcher.LauncherAccessor accessor = Launcher.accessor;
        Launcher.instance.popScreen();

        PinResetScreen.vibrateIfEnabled(dialog);

        v.startAnimation(AnimationUtils.loadAnimation(dialog.launcher, R.anim.image_click));
    }

    public KeyBackListener(PinResetScreen screen) {
        this.dialog = screen;
    }
}
