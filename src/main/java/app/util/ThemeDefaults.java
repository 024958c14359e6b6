/*
 * Abstract base that holds default theme values: font, colours, text and label sizes, icon size
 * and scale, margins and column count. The constructor fills them, and subclasses can overwrite
 * them after calling it. Constructing one requires AppSetup to be initialised and
 * Launcher.instance to exist.
 */
package app.util;

import android.graphics.Color;

import com.alvaria.striplauncher4.Launcher;

public abstract class ThemeDefaults {
    public String fontName;
    public String textColorHex;
    public String accentColorHex;

    public int textSize;
    public int labelSize;
    public int labelSpacing;

    public int shadowColor;

    public String launcherName;

    public int iconScale;
    public int iconWidth;
    public int iconHeight;

    public int marginX;
    public int marginY;
    public int columnCount;

    public ThemeDefaults() {
        // throws when the setup has not been initialised
        AppSetup.getAppPreferences();
        // The same asset path as the default of AppPreferences.getFontName.
        this.fontName = "fonts/Alata-Regular.ttf";
        this.textColorHex = "FFFFFF";
        this.textSize = 12;
        this.shadowColor = Color.WHITE;
        this.labelSize = 15;
        this.labelSpacing = 20;
        this.iconWidth = 100;
        this.iconHeight = 100;
        this.marginX = 55;
        this.marginY = 55;
        this.iconScale = 100;
        this.columnCount = 1;
        this.accentColorHex = "FFCD02";
        this.launcherName = Launcher.instance.packageName;
    }
}
