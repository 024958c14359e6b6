/*
 * Builds a gesture-settings panel on click that lists five shortcut actions and shows it as the
 * SHORTCUT page. It adds a horizontally centered layout, 96% of the screen width, under a header
 * and fills it with a one-column vertical RecyclerView. A ShortcutAdapter receives the panel's
 * launcher, sizes, colors, typeface, entry list and the title taken from data. The back button
 * gets a CloseClickListener before the page is shown.
 */
package app.shortcuts;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.util.ArrayList;

import launcher.gesture.CloseClickListener;
import launcher.gesture.GestureSettingsPanel;
import launcher.gesture.ShortcutAdapter;

import app.util.AppPreferences;
import app.util.LauncherUtils;

public final class ShortcutDialogOpener implements View.OnClickListener {

    public final Object data;

    public ShortcutDialogOpener(Object data) {
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // data must be a String, or this cast throws ClassCastException.
        String title = (String) this.data;
        GestureSettingsPanel panel = new GestureSettingsPanel();
        // init is called before any panel field is read or any entry is added.
        panel.init();
        panel.entries.add("OPEN_SETTING");
        panel.entries.add("OPEN_SYSTEM_SETTING");
        panel.entries.add("DIALER");
        panel.entries.add("QUICK_SEARCH");
        panel.entries.add("NONE");
        Launcher launcher = panel.launcher;
        RelativeLayout layout = new RelativeLayout(launcher);
        // Integer math: a 1080 px screen gives 1080 * 96 / 100 = 1036 px, and a height of -1 is
        // MATCH_PARENT.
        int panelWidth = panel.screenWidth * 96 / 100;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(panelWidth, -1);
        layout.setLayoutParams(params);
        // Rule 14 is RelativeLayout.CENTER_HORIZONTAL; the top margin pushes the layout down by
        // one row height.
        params.addRule(14);
        params.setMargins(0, panel.rowHeight, 0, 0);
        layout.setBackgroundColor(Color.parseColor("#" + panel.headerColor));
        panel.pageLayout.addView(layout);
        panel.addHeader(panel.launcher.getResources().getString(R.string.shortcut));
        Launcher.LauncherAccessor accessor = Launcher.accessor;
        Launcher instance = Launcher.instance;
        RecyclerView recycler = new RecyclerView(instance, null);
        recycler.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        layout.addView(recycler);
        Launcher launcherForGrid = Launcher.instance;
        LinearLayoutManager manager = new GridLayoutManager(launcherForGrid, 1);
        // Orientation 1 is VERTICAL, so with a span of 1 the grid shows one entry per row.
        manager.setOrientation(1);
        recycler.setLayoutManager(manager);
        Launcher adapterLauncher = panel.launcher;
        int width = panel.screenWidth;
        String prefKey = panel.themeColorHex;
        int itemSize = panel.fontSizeOffset;
        ArrayList<String> entries = panel.entries;
        AppPreferences settings = panel.theme;
        Typeface typeface = panel.typeface;
        recycler.setAdapter(new ShortcutAdapter(adapterLauncher, width, prefKey, itemSize, entries, settings, typeface, title));
        panel.backButton.setOnClickListener(new CloseClickListener());
        LauncherUtils.showPage(panel.pageLayout, "SHORTCUT");
    }
}
