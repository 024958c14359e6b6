/*
 * Handles an app-list load by reloading the icon of each pending app item, then refreshing the
 * host IconPackPanel. The preview bar gets fresh icons and, when the grid container exists, its
 * three child views are rebuilt. Finally the panel's root layout is hidden and its finished flag
 * is cleared.
 */
package iconpicker;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import appicons.AppItem;

import com.alvaria.striplauncher4.Launcher;

import java.util.ArrayList;
import java.util.List;

import app.util.AppsListener;
import app.util.ColorStrings;

/**
 * Gets called when the app list is reloaded
 */

public final class IconsReloadCallback implements AppsListener {

    public final IconPackPanel host;

    public IconsReloadCallback(IconPackPanel host) {
        this.host = host;
    }


    @Override
    public void onAppsLoaded(List childApps) {
        ArrayList<AppItem> appItems = Launcher.appData.pendingEvents;
        // The pending list may be null, in which case no icons are reloaded but the panel is still
        // refreshed.
        if (appItems != null) {
            for (AppItem appItem : appItems) {
                Log.d("Morgan", ColorStrings.builder("Reloading for icon: ")
                        .append(appItem.getConfiguredApp().label).toString());
                appItem.reloadIcon();
            }
        }

        IconPackPanel iconPackPanel = this.host;

        IconBarView callback = iconPackPanel.callback;
        List<Drawable> icons = iconPackPanel.getPreviewIcons();
        callback.setIcons(icons);

        if (iconPackPanel.gridLayout != null) {
            // Views are removed first, so the grid, pack list and theme list land at indexes 0, 1
            // and 2 in that order.
            iconPackPanel.gridLayout.removeAllViews();
            iconPackPanel.gridLayout.addView(iconPackPanel.buildIconGrid(), 0);
            iconPackPanel.gridLayout.addView(iconPackPanel.buildIconPackList(), 1);
            iconPackPanel.gridLayout.addView(iconPackPanel.buildThemeList(), 2);
        }
        iconPackPanel.rootLayout.setVisibility(View.GONE);
        iconPackPanel.finished = false;
    }
}
