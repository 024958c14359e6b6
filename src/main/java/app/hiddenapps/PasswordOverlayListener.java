/*
 * Opens the password dialog: a full-screen backdrop holding a small card with one button. The
 * button's label depends on the hidden-app lock flag and on whether the device has a secure lock
 * screen. The backdrop is stored as the page's secondOverlay. That reference blocks a second copy
 * from opening, and the dismiss and button listeners set it back to null. The button is wired to
 * PasswordDialogListener together with this backdrop.
 */
package app.hiddenapps;

import android.app.Activity;
import android.app.KeyguardManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.util.LauncherUtils;
import app.util.ViewSteps;

/** Shows the set/remove password dialog if it is not already open. */
public final class PasswordOverlayListener implements View.OnClickListener {
    public final HiddenAppsPage panel;

    public PasswordOverlayListener(HiddenAppsPage panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // Prevents stacking dialogs: secondOverlay is non-null from the moment a dialog is shown
        // until a listener dismisses it.
        if (panel.secondOverlay != null) {
            return;
        }
        Launcher.instance.clearAdLayout();
        RelativeLayout dialogOverlay = new RelativeLayout(panel.launcher);
        dialogOverlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialogOverlay.setBackgroundColor(Color.parseColor("#A9000000"));
        dialogOverlay.setOnClickListener(new DismissOverlayListener(panel));

        RelativeLayout card = new RelativeLayout(panel.launcher);
        // The card is half the screen width and placed with setX and setY. For a 1080 px width it
        // sits at x 540 and y 180, so its left edge is at the screen's horizontal centre.
        card.setLayoutParams(new LinearLayout.LayoutParams(panel.screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        card.setX(panel.screenWidth / 2.0f);
        card.setY(panel.screenWidth / 6.0f);
        dialogOverlay.addView(card);
        GradientDrawable cardBackground = new GradientDrawable();
        cardBackground.setCornerRadius(0);
        cardBackground.setColor(Color.parseColor("#FFFFFF"));
        cardBackground.setStroke(4, Color.parseColor("#000000"));
        card.setBackground(cardBackground);

        int padding = panel.screenWidth / 50;
        TextView solidButton = new TextView(panel.launcher);
        solidButton.setLayoutParams(new LinearLayout.LayoutParams(panel.screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (panel.theme.isHiddenAppLockDone()) {
            ViewSteps.setTextRes(panel.launcher, R.string.removePass, solidButton);
        } else {
            ViewSteps.setTextRes(panel.launcher, R.string.setPass, solidButton);
        }

        // When the device has no secure lock screen, the flag is reset and the label forced back
        // to set-password, overriding the choice above. A null manager leaves both the flag and
        // the label unchanged.
        KeyguardManager keyguardManager = (KeyguardManager) panel.launcher.getSystemService(Activity.KEYGUARD_SERVICE);
        if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
            panel.theme.setHiddenAppLockDone(false);
            ViewSteps.setTextRes(panel.launcher, R.string.setPass, solidButton);
        }

        solidButton.setGravity(Gravity.CENTER);
        LauncherUtils.setTextStyle(solidButton, 16, panel.fontSizeOffset, "000000", panel.typeface, 0);
        solidButton.setPadding(padding, padding, padding, padding);
        card.addView(solidButton);
        solidButton.setOnClickListener(new PasswordDialogListener(panel, dialogOverlay));
        // The backdrop is stored before it is attached, so the guard at the top sees it on the
        // next tap.
        panel.secondOverlay = dialogOverlay;
        panel.overlay.addView(panel.secondOverlay);
    }
}
