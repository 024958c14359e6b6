/*
 * Mutable holder pairing an app's package, activity, icon, label and category, with no behavior.
 */
package iconpicker;

import android.graphics.drawable.Drawable;

public final class AppInfo {
    public String packageName;
    public String activity;
    public Drawable icon;
    public String label;
    public String category;
}
