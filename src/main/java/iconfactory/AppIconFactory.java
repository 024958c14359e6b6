package iconfactory;

import android.content.Context;

import appicons.AppIconView;
import app.util.AppInfo;
import launcher.ui.shapes.IconItemView;

/** Makes the app icon view of the chosen icon style; the hexagon is the one style the project holds. */
public final class AppIconFactory {

    public static AppIconView createIconView(Context context, AppInfo info, int style) {
        return new IconItemView(context, info);
    }
}
