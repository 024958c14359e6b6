/*
 * Handles the single button of the password dialog, which takes one of three paths. If the
 * hidden-app lock flag is set, it clears the flag and shows a toast. If the device has a secure
 * keyguard, it starts the platform's confirm-credential screen for a result. Otherwise it builds a
 * no-password dialog as the page's third overlay, offering Continue and Cancel. Each of these
 * paths removes the password dialog and sets secondOverlay to null. When no KeyguardManager is
 * available, nothing happens at all.
 */
package app.hiddenapps;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.about.OutlineIconView;
import app.about.StripedPatternView;
import app.util.LauncherUtils;
import app.util.ViewSteps;

/** The set/remove-password button inside the password dialog. */
public final class PasswordDialogListener implements View.OnClickListener {
    public final HiddenAppsPage panel;
    /**
     * The password dialog backdrop this button sits in. Every path below except the
     * missing-KeyguardManager one removes it.
     */
    public final RelativeLayout overlay;

    public PasswordDialogListener(HiddenAppsPage panel, RelativeLayout overlay) {
        this.panel = panel;
        this.overlay = overlay;
    }

    @Override
    public void onClick(View view) {
        // Removing the lock asks for no authentication here: the flag is cleared, a toast confirms
        // it and the dialog closes.
        if (panel.theme.isHiddenAppLockDone()) {
            panel.theme.setHiddenAppLockDone(false);
            Toast.makeText(panel.launcher, panel.launcher.getResources().getString(R.string.passRemoved), Toast.LENGTH_LONG).show();
            HiddenAppsPage.removeOverlay(panel, overlay);
            Launcher.instance.ensureBannerVisible();
            panel.secondOverlay = null;
            return;
        }
        KeyguardManager keyguardManager = (KeyguardManager) panel.launcher.getSystemService(Activity.KEYGUARD_SERVICE);
        // Without a KeyguardManager the method returns early and the password dialog stays open.
        if (keyguardManager == null) {
            return;
        }
        // A secure lock screen exists, so the user is sent to confirm their device credential. The
        // result comes back to the launcher activity under request code 241.
        if (keyguardManager.isKeyguardSecure()) {
            Intent intent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
            panel.launcher.startActivityForResult(intent, 241);
            HiddenAppsPage.removeOverlay(panel, overlay);
            Launcher.instance.ensureBannerVisible();
            panel.secondOverlay = null;
            return;
        }
        // There is no secure lock screen, so the password dialog is replaced by a prompt asking
        // the user to set one.
        HiddenAppsPage.removeOverlay(panel, overlay);
        Launcher.instance.ensureBannerVisible();
        panel.secondOverlay = null;
        ViewGroup overlayRoot = panel.overlay;
        int screenWidth = panel.screenWidth;
        Launcher.instance.clearAdLayout();
        // All sizes derive from the screen width. For a 1080 px width the dialog is 864 by 810,
        // spacing is 18, and the padding below is 21 (1080 / 50, truncated).
        int dialogWidth = screenWidth * 80 / 100;
        int dialogHeight = screenWidth * 75 / 100;
        int spacing = screenWidth / 60;
        panel.thirdOverlay = new RelativeLayout(panel.launcher);
        panel.thirdOverlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        panel.thirdOverlay.setBackgroundColor(Color.parseColor("#A9000000"));
        // Tapping the backdrop outside the dialog closes it. The frame is made clickable so taps
        // inside it are consumed instead of reaching the backdrop.
        panel.thirdOverlay.setOnClickListener(new DismissDialogListener(panel));
        // A decorative frame drawn at the dialog size in the theme color. The body added next has
        // the same size and centering, so the text and buttons sit over it.
        StripedPatternView frame = new StripedPatternView(panel.launcher, dialogWidth, dialogHeight, panel.themeColorHex);
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        frameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        frame.setLayoutParams(frameParams);
        frame.setClickable(true);
        frame.setBackgroundColor(Color.TRANSPARENT);
        panel.thirdOverlay.addView(frame);
        LinearLayout body = new LinearLayout(panel.launcher);
        RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        body.setLayoutParams(bodyParams);
        body.setGravity(Gravity.CENTER);
        bodyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        body.setOrientation(LinearLayout.VERTICAL);
        panel.thirdOverlay.addView(body);
        int padding = screenWidth / 50;
        TextView messageTitle = new TextView(panel.launcher);
        // Both message texts are 85% of the dialog width, for example 734 px for an 864 px dialog,
        // and are capped at three lines.
        messageTitle.setLayoutParams(new LinearLayout.LayoutParams(dialogWidth * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageTitle.setText(panel.launcher.getResources().getString(R.string.noPassSet));
        messageTitle.setGravity(Gravity.CENTER);
        // Adds 10 dp of extra line spacing while the 0.6 multiplier shrinks the base line height.
        // The body text below uses 0.8 instead.
        messageTitle.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, panel.launcher.getResources().getDisplayMetrics()), 0.6f);
        LauncherUtils.setTextStyle(messageTitle, 16, panel.fontSizeOffset, "ffffff", panel.typeface, 0);
        messageTitle.setPadding(padding, padding * 3, padding, padding);
        body.addView(messageTitle);
        messageTitle.setMaxLines(3);
        TextView messageBody = new TextView(panel.launcher);
        messageBody.setLayoutParams(new LinearLayout.LayoutParams(dialogWidth * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageBody.setText(panel.launcher.getResources().getString(R.string.set_phone_lock));
        messageBody.setGravity(Gravity.CENTER);
        messageBody.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, panel.launcher.getResources().getDisplayMetrics()), 0.8f);
        LauncherUtils.setTextStyle(messageBody, 14, panel.fontSizeOffset, "ffffff", panel.typeface, 0);
        messageBody.setPadding(padding * 2, padding * 2, padding * 2, padding);
        body.addView(messageBody);
        messageBody.setMaxLines(3);
        LinearLayout buttonRow = new LinearLayout(panel.launcher);
        buttonRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        body.addView(buttonRow);
        buttonRow.setPadding(0, spacing * 4, 0, spacing * 3);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.CENTER);
        // Each button is a third of the dialog width and 5% of the screen height. The setX calls
        // shift Continue left by spacing and Cancel right by spacing, widening the gap between
        // them.
        OutlineIconView continueFrame = new OutlineIconView(panel.launcher, dialogWidth / 3, panel.screenHeight * 5 / 100, panel.themeColorHex);
        RelativeLayout.LayoutParams continueFrameParams = new RelativeLayout.LayoutParams(dialogWidth / 3, panel.screenHeight * 5 / 100);
        continueFrame.setLayoutParams(continueFrameParams);
        continueFrame.setX(-spacing);
        continueFrameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        continueFrameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        continueFrame.setBackgroundColor(Color.TRANSPARENT);
        buttonRow.addView(continueFrame);
        TextView continueText = new TextView(panel.launcher);
        RelativeLayout.LayoutParams continueTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        continueText.setLayoutParams(continueTextParams);
        continueTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        continueText.setGravity(Gravity.CENTER);
        ViewSteps.setTextRes(panel.launcher, R.string.continu, continueText);
        LauncherUtils.setTextStyle(continueText, 14, panel.fontSizeOffset, "ffffff", panel.typeface, 0);
        continueFrame.addView(continueText);
        // Continue closes this dialog and opens the platform's set-new-password screen.
        continueText.setOnClickListener(new SetPasswordClickListener(panel));
        OutlineIconView cancelFrame = new OutlineIconView(panel.launcher, dialogWidth / 3, panel.screenHeight * 5 / 100, panel.themeColorHex);
        cancelFrame.setLayoutParams(continueFrameParams);
        cancelFrame.setX(spacing);
        cancelFrame.setBackgroundColor(Color.TRANSPARENT);
        buttonRow.addView(cancelFrame);
        TextView cancelText = new TextView(panel.launcher);
        RelativeLayout.LayoutParams cancelTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cancelText.setLayoutParams(cancelTextParams);
        cancelText.setText(panel.launcher.getResources().getString(R.string.cancel));
        cancelText.setGravity(Gravity.CENTER);
        LauncherUtils.setTextStyle(cancelText, 14, panel.fontSizeOffset, "ffffff", panel.typeface, 0);
        cancelFrame.addView(cancelText);
        // Cancel only closes this dialog and restores the banner.
        cancelText.setOnClickListener(new CancelClickListener(panel));
        // The third overlay is attached to the page's overlay root only after it is fully built.
        overlayRoot.addView(panel.thirdOverlay);
    }
}
