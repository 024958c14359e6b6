/*
 * Keypad handler for the passcode setup screen: appends "9" to the owning screen's entry first,
 * then vibrates and plays the click animation on the tapped view.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

public final class PinDigit9Listener implements android.view.View.OnClickListener
{
    public PinDigit9Listener(PasscodeSetupScreen l)
    {
        owner = l;
    }
    @Override
    public final void onClick(View l)
    {
        PasscodeSetupScreen.appendDigit(owner, "9");
        PasscodeSetupScreen.vibrate(owner);

        l.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
    public final PasscodeSetupScreen owner;
};
