package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.striplauncher4.R;

public final class ResetSixKeyListener implements View.OnClickListener {
    public final PinResetScreen panel;

    public ResetSixKeyListener(PinResetScreen pinResetScreen) {
        this.panel = pinResetScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PinResetScreen.enterDigit(this.panel, "6");
        PinResetScreen.vibrateIfEnabled(this.panel);
        view.startAnimation(AnimationUtils.loadAnimation(this.panel.launcher, R.anim.image_click));
    }
}
