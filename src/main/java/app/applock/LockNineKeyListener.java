/*
 * Nine key for the PasswordDialog keypad: each tap passes "9" to PasswordDialog.enterDigit, then
 * calls vibrate2 and plays the image_click animation on the tapped key view.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

public final class LockNineKeyListener implements View.OnClickListener {
    /**
     * Set once by the constructor; every tap sends its digit to this dialog.
     */
    public final PasswordDialog lockScreen;

    @Override
    public final void onClick(View v) {
        PasswordDialog.enterDigit(this.lockScreen, "9");
        Launcher.LauncherAccessor holder = Launcher.accessor;
        PasswordDialog.vibrate2(this.lockScreen);
        v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }

    public LockNineKeyListener(PasswordDialog passwordDialog) {
        this.lockScreen = passwordDialog;
    }
}
