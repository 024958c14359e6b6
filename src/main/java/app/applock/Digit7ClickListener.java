/*
 * Click handler for the "7" key on a PasswordDialog keypad. It passes the digit to
 * PasswordDialog.enterDigit, calls vibrate2, then plays the image_click animation on the tapped
 * key.
 */
package app.applock;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

public final class Digit7ClickListener implements View.OnClickListener {
    public final PasswordDialog screen;
    public Digit7ClickListener(PasswordDialog screen) {
        this.screen = screen;
    }
    @Override
    public final void onClick(View view) {
        PasswordDialog.enterDigit(screen, "7");
        PasswordDialog.vibrate2(screen);
        // The animation context is Launcher.instance, not the tapped view's context.
        Animation animScale = AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click);
        view.startAnimation(animScale);
    }
}
