/*
 * Backspace handler for the password dialog's four digit slots, where "_" marks an empty slot; a
 * click animates the button and vibrates before any slot changes.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import app.util.ViewSteps;

public final class PinBackspaceListener implements android.view.View.OnClickListener
{
    public PinBackspaceListener(PasswordDialog l)
    {
        owner = l;
    }
    @Override
    public final void onClick(View l)
    {
        l.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));

        PasswordDialog.vibrate2(owner);

        // Checks slots from the fourth back to the first and blanks only the first filled one
        // found, so 1-2-3-_ becomes 1-2-_-_; when every slot holds "_", nothing changes.
        if (!ViewSteps.hasText(owner.digitView4, "_")) {
            owner.digitView4.setText("_");

        } else if (!ViewSteps.hasText(owner.digitView3, "_")) {
            owner.digitView3.setText("_");

        } else if (!ViewSteps.hasText(owner.digitView2, "_")) {
            owner.digitView2.setText("_");

        } else if (!ViewSteps.hasText(owner.digitView1, "_")) {
            owner.digitView1.setText("_");
        }
    }
    public final PasswordDialog owner;
};
