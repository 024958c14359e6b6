/*
 * Tap handler on the locked-apps panel. It first marks the password as changed in the theme, then,
 * if no overlay is showing, builds a dimmed overlay with a right-aligned menu holding a single
 * change-password entry. The overlay is stored on the panel and added to the panel's container.
 * Tapping the dimmed area runs OverlayDismissListener, which removes the overlay and clears the
 * reference, so a later tap can build it again.
 */
package app.applock;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.util.LauncherUtils;

public final class ShowChangeOverlayListener implements View.OnClickListener {
    public final LockedAppsScreen panel;

    @Override
    public final void onClick(View v) {

        // This runs on every tap, including taps made while the overlay is already open.
        this.panel.theme.setPasswordChanged();
        LockedAppsScreen lockedAppsScreen = this.panel;
        // The null check stops a second tap from stacking another overlay while one is open.
        if (lockedAppsScreen.overlay == null) {


            Launcher.LauncherAccessor accessor = Launcher.accessor;
            int width = Launcher.instance.screenWidth;
            Typeface typeface = lockedAppsScreen.typeface;
            int fontSizeOffset = lockedAppsScreen.fontSizeOffset;
            // The ad layout is cleared before the overlay appears; dismissing the overlay asks the
            // launcher to show the banner again.
            Launcher.instance.clearAdLayout();
            RelativeLayout overlay = new RelativeLayout(Launcher.instance);
            overlay.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, -1));
            // #30000000 is black with alpha 0x30, a light translucent dim over the panel.
            overlay.setBackgroundColor(Color.parseColor("#30000000"));
            overlay.setOnClickListener(new OverlayDismissListener(lockedAppsScreen));
            LinearLayout menuLayout = new LinearLayout(Launcher.instance);
            // The menu is half the screen wide, pinned to the right and shifted down by a sixth of
            // the width. For example, a 1080 screen gives a 540-pixel-wide menu at y = 180.
            RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(width / 2, -2);
            menuLayout.setLayoutParams(menuParams);
            menuLayout.setY(Launcher.instance.screenWidth / 6.0F);
            menuParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            overlay.addView(menuLayout);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(0.0F);
            background.setColor(Color.parseColor("#FFFFFF"));
            background.setStroke(4, Color.parseColor("#000000"));
            menuLayout.setBackground(background);
            // Text padding is width / 50, for example 21 on a 1080 screen, and is doubled on the
            // top and bottom.
            int margin = width / 50;
            TextView changePasswordView = new TextView(Launcher.instance);
            changePasswordView.setLayoutParams(new LinearLayout.LayoutParams(width / 2, -2));
            changePasswordView.setText(Launcher.instance.getResources().getString(R.string.change_password));
            changePasswordView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            LauncherUtils.setTextStyle(changePasswordView, 16, fontSizeOffset, "000000", typeface, 0);
            changePasswordView.setPadding(margin, margin * 2, margin, margin * 2);
            menuLayout.addView(changePasswordView);
            changePasswordView.setOnClickListener(new ForgotPasswordClick());
            // The overlay is stored before addView, so panel.overlay matches the attached view
            // that the dismiss listener's parent check looks for.
            lockedAppsScreen.overlay = overlay;
            lockedAppsScreen = this.panel;
            lockedAppsScreen.container.addView(lockedAppsScreen.overlay);
        }
    }

    public ShowChangeOverlayListener(LockedAppsScreen screen) {
        this.panel = screen;
    }
}
