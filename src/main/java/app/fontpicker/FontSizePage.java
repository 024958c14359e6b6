package app.fontpicker;

import android.graphics.Typeface;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.about.PageBase;
import app.util.LauncherUtils;

/** The font size page of the font settings: small, medium or large text. */
public final class FontSizePage extends PageBase {
    public TextView sampleText;

    /** Saves the extra text size, unchecks the other two choices and restyles the sample and the launcher. */
    public final void applySize(int size, CompoundButton other1, CompoundButton other2) {
        other1.setChecked(false);
        other2.setChecked(false);
        fontSizeOffset = size;
        theme.putInt(R.string.pref_key__font_size, size);
        Launcher.instance.fontSize = size;
        LauncherUtils.setTextStyle(sampleText, 22, size, textColor, typeface, Typeface.NORMAL);
        sampleText.setMaxLines(Integer.MAX_VALUE);
        Launcher.instance.applyFont();
    }
}
