package app.util;

import android.graphics.Typeface;

/** The layout of an app tile (home icon, drawer and search grids): size, place, icon and label style. */
public final class AppInfo {
    public int width;
    public int height;
    public int x;
    public int y;
    public int[] rules;
    public boolean clickable;
    public boolean longClickable;
    public int padding;
    public int paddingTop;
    public int paddingBottom;
    public int iconWidthPercent;
    public int iconHeightPercent;
    public int imageWidthPercent;
    public int imageHeightPercent;
    public int fontSize;
    public String fontColor;
    public String accentColor;
    public Typeface typeface;
    public boolean showLabel;
    public int labelStyle;
    public int[] textSizes;
    public boolean singleLine;
    public boolean showBadge;
}
