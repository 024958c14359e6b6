package appicons;

import android.graphics.Typeface;

import model.AppNode;

/** A home icon as the launcher reaches it for package changes, theme colour, font, notifications and icon packs. */
public interface AppItem {
    String getIconType();

    int getIconNum();

    int getIconIndex();

    String getActivityPackageName();

    AppNode getConfiguredApp();

    void setConfiguredApp(AppNode app);

    void setNotificationEnabled(boolean enabled);

    void setThemeColor(String color);

    void setTypeface(Typeface typeface);

    void reloadIcon();
}
