/*
 * Keypad handler for the password dialog: each click hands digit "3" to the owning dialog, fires
 * its vibration feedback, and plays the click animation on the tapped view.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

public final class PasswordDigit3Listener implements android.view.View.OnClickListener
{
    public PasswordDigit3Listener(PasswordDialog l)
    {
        owner = l;
    }
    @Override
    public final void onClick(View l)
    {
        PasswordDialog.enterDigit(owner, "3");
        PasswordDialog.vibrate2(owner);
        l.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
    public final PasswordDialog owner;
};
