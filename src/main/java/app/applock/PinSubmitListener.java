/*
 * Submit handler for the passcode setup screen: clears the launcher's ad layout and refreshes the
 * launcher twice in a row, then vibrates through the owner and animates the tapped button.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

public final class PinSubmitListener implements android.view.View.OnClickListener
{
    public PinSubmitListener(PasscodeSetupScreen l)
    {
        owner = l;
    }
    @Override
    public final void onClick(View l)
    {
        Launcher.instance.clearAdLayout();
        Launcher.instance.refresh();
        Launcher.instance.refresh();
        PasscodeSetupScreen.vibrate(owner);

        l.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
    public final PasscodeSetupScreen owner;
};
