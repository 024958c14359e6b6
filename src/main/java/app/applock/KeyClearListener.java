package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.android.gms.internal.ads.a_2;
import com.alvaria.striplauncher4.R;

public final class KeyClearListener implements View.OnClickListener {

    public final PinResetScreen dialog;

    @Override
    public final void onClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(dialog.launcher, R.anim.image_click));
        PinResetScreen.vibrateIfEnabled(dialog);
        // Clear the last filled digit
        if (!a_2.i(dialog.fourthDigitView, "_")) {
            dialog.fourthDigitView.setText("_");
        } else if (!a_2.i(dialog.thirdDigitView, "_")) {
            dialog.thirdDigitView.setText("_");
        } else if (!a_2.i(dialog.secondDigitView, "_")) {
            dialog.secondDigitView.setText("_");
        } else if (!a_2.i(dialog.firstDigitView, "_")) {
            dialog.firstDigitView.setText("_");
        }
    }

    public KeyClearListener(PinResetScreen screen) {
        this.dialog = screen;
    }
}
