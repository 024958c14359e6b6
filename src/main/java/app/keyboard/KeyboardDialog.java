/*
 * A page for applying one keyboard, built on PageBase. Its public fields are filled in by
 * KeyboardListAdapter's row click handler and read by ApplyKeyboardListener. createMessageView
 * builds the centered card with an OK label that dismisses it. hasPrevious and hasNext check the
 * applying flag. addCheckRow fills the apply button with a check icon and text.
 */
package app.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.about.OutlineIconView;
import app.about.PageBase;
import app.about.StripedPatternView;
import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import app.util.LauncherUtils;
import app.util.PageNavigation;

public final class KeyboardDialog extends PageBase implements PageNavigation {

    /**
     * Serves as the apply button. addCheckRow adds rows to it, so callers clear it before adding a
     * new one.
     */
    public OutlineIconView keyboardPreview;
    /**
     * Covers the whole page. It stays hidden until an apply attempt shows a card on it.
     */
    public RelativeLayout overlay;
    /**
     * keyboardNumber is the keyboard this page shows. appliedKeyboard is the stored number, read
     * when the page opens and again on each apply tap.
     */
    public int keyboardNumber, appliedKeyboard;
    public boolean applying = false;

    public static RelativeLayout createMessageView(KeyboardDialog dialog, String message) {
        Launcher.instance.clearAdLayout();
        LauncherUtils.setSystemBarColors("D9000000", "D9000000");
        // Every message card ends the applying state.
        dialog.applying = false;

        int tempUnit = dialog.screenWidth / 40;
        int dialogWidth = dialog.screenWidth - tempUnit * 4;
        // At a 1080 px screen: tempUnit 27, dialogWidth 972, dialogHeight 486, iconSize 121,
        // iconAbsoluteSize 365.
        int dialogHeight = dialogWidth / 2;
        int iconSize = dialogWidth / 8;
        int iconAbsoluteSize = dialogHeight - iconSize;

        StripedPatternView stripedPatternView = new StripedPatternView(
                dialog.launcher, dialogWidth, dialogHeight, dialog.themeColorHex);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        stripedPatternView.setLayoutParams(layoutParams);
        stripedPatternView.setClickable(true);
        stripedPatternView.setBackgroundColor(Color.LTGRAY);

        TextView textView = new TextView(dialog.launcher);
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMargins(tempUnit * 2, tempUnit * 4, tempUnit * 2, tempUnit);
        textView.setLayoutParams(textLayoutParams);
        textView.setText(message);
        textView.setGravity(Gravity.CENTER);
        LauncherUtils.setTextStyle(textView, 16, dialog.fontSizeOffset, dialog.textColor, dialog.typeface, 1);
        // Unlimited lines let long messages wrap instead of being cut off.
        textView.setMaxLines(Integer.MAX_VALUE);
        stripedPatternView.addView(textView);

        OutlineIconView logoView = new OutlineIconView(dialog.launcher, iconAbsoluteSize, iconSize, dialog.themeColorHex);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(iconAbsoluteSize, iconSize);
        logoView.setLayoutParams(layoutParams2);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        logoView.setBackgroundColor(Color.TRANSPARENT);
        // The logo is 365 × 121 at 1080 px. Its x is 486 − 182.5 = 303.5, which centers it, and
        // setY places its top at 81, one sixth of the card height.
        logoView.setX(dialogWidth / 2f - iconAbsoluteSize / 2f);
        logoView.setY(dialogHeight / 6);
        stripedPatternView.addView(logoView);

        TextView okTextView = new TextView(dialog.launcher);
        RelativeLayout.LayoutParams okTextViewParams = new RelativeLayout.LayoutParams(iconAbsoluteSize, iconAbsoluteSize);
        okTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        okTextView.setLayoutParams(okTextViewParams);
        okTextView.setText(dialog.launcher.getResources().getString(R.string.ok));
        okTextView.setGravity(Gravity.CENTER);
        // The OK label is a 365 px square centered in the card. setY sets its top to 84, that is
        // 70% of iconSize, replacing the centered top.
        okTextView.setY(iconSize * 70 / 100);
        okTextView.setBackgroundColor(Color.TRANSPARENT);
        LauncherUtils.setTextStyle(okTextView, 15, dialog.fontSizeOffset, "FFFFFF", dialog.typeface, 1);
        stripedPatternView.addView(okTextView);
        okTextView.setOnClickListener(new DismissDialogListener(dialog));
        return stripedPatternView;
    }

    /**
     * While applying, the system bars are recolored to the header color and true is returned.
     * Otherwise the launcher returns home and false is returned.
     */
    @Override
    public boolean hasPrevious() {
        if (applying) {
            LauncherUtils.setSystemBarColors(headerColor, headerColor);
            return true;
        } else {
            LauncherUtils.resetToHome();
        }
        return false;
    }

    @Override
    public boolean hasNext() {
        // While applying, true is returned. Otherwise ensureBannerVisible is called and false is
        // returned.
        if (applying) {
            return true;
        } else {
            Launcher.instance.ensureBannerVisible();
        }
        return false;
    }

    /**
     * Each call appends a new row to keyboardPreview and does not remove earlier ones.
     */
    public void addCheckRow(Context context, Typeface typeface, int unit, String text) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        keyboardPreview.addView(linearLayout);

        ImageView checkIcon = new ImageView(context);
        // The check icon is 3 units square. The text that follows is offset half a unit from it.
        RelativeLayout.LayoutParams checkIconParams = new RelativeLayout.LayoutParams(unit * 3, unit * 3);
        checkIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        checkIcon.setLayoutParams(checkIconParams);
        checkIcon.setImageResource(R.drawable.right_check);
        linearLayout.addView(checkIcon);

        TextView textView = new TextView(context);
        ViewGroup.MarginLayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textParams.setMargins(unit / 2, 0, 0, 0);
        textView.setLayoutParams(textParams);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        LauncherUtils.setTextStyle(textView, 12, fontSizeOffset, "FFFFFF", typeface, 1);
        linearLayout.addView(textView);
    }
}
