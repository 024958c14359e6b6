/*
 * Handles a tap on the keyboard dialog's apply button. It compares the keyboard number stored in
 * the theme with the dialog's keyboard. If they match, it only shows an "already applied" message
 * card on the overlay. If they differ, it builds a progress card, stores the new number, updates
 * the keyboard with the theme color, then clears the overlay again. It then replaces the button's
 * row with "applied" and shows a "keyboard applied" card. createMessageView, called at the end of
 * both branches, sets dialog.applying back to false.
 */
package app.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.about.StripedPatternView;
import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.customkeyboard.KeyboardFactoryUpdateThemeColor;
import app.util.LauncherUtils;
import app.util.ViewSteps;

public final class ApplyKeyboardListener implements View.OnClickListener {

    public final KeyboardDialog dialog;
    public final Context context;

    public ApplyKeyboardListener(KeyboardDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The stored number is read again at tap time, so a keyboard applied since the dialog
        // opened counts as already applied.
        dialog.appliedKeyboard = dialog.theme.getKeyboardNumber();
        // While true, the dialog's hasPrevious and hasNext return true.
        dialog.applying = true;

        if (dialog.appliedKeyboard == dialog.keyboardNumber) {
            dialog.overlay.removeAllViews();
            dialog.overlay.setVisibility(View.VISIBLE);
            dialog.overlay.addView(KeyboardDialog.createMessageView(dialog,
                    context.getResources().getString(R.string.already_applied_keyboard)));
        } else {
            dialog.overlay.removeAllViews();
            dialog.overlay.setVisibility(View.VISIBLE);
            ViewGroup overlay = dialog.overlay;

            Launcher.instance.clearAdLayout();
            LauncherUtils.setSystemBarColors("D9000000", "D9000000");

            int tempUnit = dialog.screenWidth / 40;
            // At a 1080 px screen: tempUnit 27, dialogWidth 1080 − 108 = 972, dialogHeight 486 +
            // 194 = 680.
            int dialogWidth = dialog.screenWidth - (tempUnit * 4);
            int dialogHeight = (dialogWidth / 2) + (dialogWidth / 5);

            StripedPatternView stripedPatternView = new StripedPatternView(
                    dialog.launcher, dialogWidth, dialogHeight, dialog.themeColorHex);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            stripedPatternView.setLayoutParams(layoutParams);
            stripedPatternView.setClickable(true);
            // headerColor is a hex string without a leading '#', so one is added before parsing.
            stripedPatternView.setBackgroundColor(Color.parseColor("#" + dialog.headerColor));

            ProgressBar progressBar = new ProgressBar(dialog.launcher);
            RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(
                    dialog.screenWidth / 6, dialog.screenWidth / 6);
            progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            progressBar.getIndeterminateDrawable().setColorFilter(
                    Color.parseColor("#" + dialog.textColor), PorterDuff.Mode.MULTIPLY);
            progressBar.setLayoutParams(progressBarParams);
            // setY sets the view's absolute y inside the card and overrides the vertical centering
            // from the rule. At 1080 px the value is −90.
            progressBar.setY(-(dialog.screenWidth / 12f));
            stripedPatternView.addView(progressBar);

            TextView applyingText = new TextView(dialog.launcher);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            applyingText.setLayoutParams(textParams);
            ViewSteps.setTextRes(dialog.launcher, R.string.applying_theme, applyingText);
            LauncherUtils.setTextStyle(applyingText, 16, dialog.fontSizeOffset, dialog.textColor, dialog.typeface, 1);
            applyingText.setGravity(Gravity.CENTER);
            // The text's y is set the same way: 90 + unit at 1080 px, which is 117.
            applyingText.setY((dialog.screenWidth / 12f) + dialog.unit);
            stripedPatternView.addView(applyingText);

            overlay.addView(stripedPatternView);

            // The new number is stored before the keyboard update, so later reads of
            // getKeyboardNumber see it.
            dialog.theme.putInt(R.string.pref_key__keyboard_number, dialog.keyboardNumber);
            KeyboardFactoryUpdateThemeColor.updateKeyboard(dialog.keyboardNumber, dialog.themeColorHex);

            // The overlay is cleared so the confirmation card below replaces the progress card
            // instead of stacking on it.
            dialog.overlay.removeAllViews();
            dialog.overlay.setVisibility(View.VISIBLE);

            // addCheckRow appends to keyboardPreview, so it is emptied first to leave a single
            // "applied" row.
            dialog.keyboardPreview.removeAllViews();
            dialog.addCheckRow(context, dialog.typeface, dialog.unit,
                    context.getResources().getString(R.string.applied));

            dialog.overlay.addView(KeyboardDialog.createMessageView(dialog,
                    context.getResources().getString(R.string.keyboard_applied)));
        }
    }
}
