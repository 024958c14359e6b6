/*
 * Zero key for the PasswordDialog keypad: each tap passes "0" to PasswordDialog.enterDigit, then
 * plays the image_click animation on the key view before calling vibrate2.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

public final class LockZeroKeyListener implements View.OnClickListener {
    /**
     * Set once by the constructor; every tap sends its digit to this dialog.
     */
    public final PasswordDialog lockScreen;

    @Override
    public final void onClick(View v) {
        PasswordDialog.enterDigit(this.lockScreen, "0");
        Launcher.LauncherAccessor holder = Launcher.accessor;
        v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
        PasswordDialog.vibrate2(this.lockScreen);
    }

    public LockZeroKeyListener(PasswordDialog passwordDialog) {
        this.lockScreen = passwordDialog;
    }
}
