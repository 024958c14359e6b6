/*
 * Switches the hidden-apps page from its grid to a checkable selection list built from the page's
 * current app items. It adds a divider whose drawable depends on dark mode, and hides the
 * empty-state text and the add button.
 */
package app.hiddenapps;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.alvaria.striplauncher4.R;

import launcher.appchooser.CheckableAppAdapter;

/** Reveals the app-selection grid (and hides this panel's own controls). */
public final class ShowAppListListener implements View.OnClickListener {
    public final HiddenAppsPage panel;
    public final Context context;

    public ShowAppListListener(HiddenAppsPage panel, Context context) {
        this.panel = panel;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        panel.appGrid.setVisibility(View.GONE);
        // A new adapter is built on every tap from the page's app items, screen width, first
        // config and theme color. The list therefore reflects those values as they are at the time
        // of the tap.
        panel.adapter = new CheckableAppAdapter(context, panel.appItems, panel.screenWidth, panel.firstConfig, panel.themeColorHex);
        panel.selectionGrid.setAdapter(panel.adapter);
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        if (panel.theme.isDarkMode()) {
            divider.setDrawable(context.getResources().getDrawable(R.drawable.custom_divider_dark));
        } else {
            divider.setDrawable(context.getResources().getDrawable(R.drawable.custom_divider));
        }
        panel.selectionGrid.addItemDecoration(divider);
        // The selection list takes the grid's place. ToggleListClickListener hides it again after
        // saving.
        panel.selectionGrid.setVisibility(View.VISIBLE);
        panel.emptyText.setVisibility(View.GONE);
        panel.addButton.setVisibility(View.GONE);
    }
}
