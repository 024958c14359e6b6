/*
 * Back key for the PasswordDialog keypad: a tap calls popScreen on the launcher, then vibrate2 for
 * the dialog, then plays the image_click animation on the tapped view.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

public final class LockBackKeyListener implements View.OnClickListener {
    /**
     * The dialog passed to vibrate2 on each tap; it is set once in the constructor and never
     * changes.
     */
    public final PasswordDialog lockScreen;

    @Override
    public final void onClick(View v) {
        Launcher.LauncherAccessor holder = Launcher.accessor;
        Launcher.instance.popScreen();
        PasswordDialog.vibrate2(this.lockScreen);
        v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }

    public LockBackKeyListener(PasswordDialog passwordDialog) {
        this.lockScreen = passwordDialog;
    }
}
