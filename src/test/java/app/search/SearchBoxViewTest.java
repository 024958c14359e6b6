package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import allapps.AllAppsList;
import allapps.DrawerApps;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.util.ArrayList;
import java.util.List;

import launcher.sections.AppSectionAdapter;
import model.AppNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchBoxViewTest {

    static void tapCenter(View view, android.graphics.RectF rect) {
        DrawerApps.render(view);
        DrawerApps.tap(view, rect.centerX(), rect.centerY());
    }

    static List<String> labels(AppListAdapter adapter) {
        List<String> labels = new ArrayList<>();
        for (Object app : adapter.apps) {
            labels.add(((AppNode) app).label);
        }
        return labels;
    }

    @Test
    public void typingFiltersTappingLaunchesAndTheLaunchedAppComesBackAsRecent() {
        Launcher launcher = DrawerApps.start("Alpha", "Bravo", "Charlie");
        DrawerApps.openDrawer(launcher);
        AllAppsList drawer = launcher.allAppsPage;
        SearchBoxView box = drawer.searchBox;

        tapCenter(box, box.searchBoxRect);
        assertTrue(box.searchOpen);
        assertEquals(View.VISIBLE, drawer.recentLayout.getVisibility());
        assertEquals(View.INVISIBLE, drawer.listLayout.getVisibility());

        box.searchEditText.setText("ra");
        assertEquals("[Bravo]", labels(drawer.recentAdapter).toString());
        DrawerApps.idle();
        View result = drawer.recentRecycler.getChildAt(0);
        DrawerApps.tap(result, result.getWidth() / 2f, result.getHeight() / 2f);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.bravo/.MainActivity", started.getComponent().flattenToShortString());

        tapCenter(box, box.backButtonRect);
        assertEquals(View.VISIBLE, drawer.listLayout.getVisibility());
        tapCenter(box, box.searchBoxRect);
        assertEquals("[Bravo]", labels(drawer.recentAdapter).toString());
        box.searchEditText.setText("rli");
        assertEquals("[Charlie]", labels(drawer.recentAdapter).toString());
        box.searchEditText.setText("");
        assertEquals("[Bravo]", labels(drawer.recentAdapter).toString());
    }

    @Test
    public void listButtonShowsTheListAndRefreshLoadsNewlyInstalledApps() {
        Launcher launcher = DrawerApps.start("Alpha", "Bravo");
        DrawerApps.openDrawer(launcher);
        AllAppsList drawer = launcher.allAppsPage;
        SearchBoxView box = drawer.searchBox;

        tapCenter(box, box.listButtonRect);
        assertEquals("LIST_TYPE", launcher.prefs.getString(R.string.pref_key__selected_app_list_type, null));
        assertTrue(drawer.appsRecycler.getAdapter() instanceof AppSectionAdapter);

        com.alvaria.striplauncher4.LauncherTestSupport.installApp("Zulu");
        tapCenter(box, box.refreshButtonRect);
        DrawerApps.idle();
        Object last = drawer.sections.get(drawer.sections.size() - 1);
        assertEquals("Z", ((java.util.HashMap) last).get("SECTION_ALPHABET"));
        assertEquals(View.INVISIBLE, drawer.loadingView.getVisibility());
    }

    @Test
    public void recentAppsLeaveOutAnAppUninstalledSince() {
        Launcher launcher = DrawerApps.start("Alpha", "Bravo");
        DrawerApps.openDrawer(launcher);
        AllAppsList drawer = launcher.allAppsPage;
        SearchBoxView box = drawer.searchBox;
        tapCenter(box, box.searchBoxRect);
        box.searchEditText.setText("bra");
        DrawerApps.idle();
        View bravo = drawer.recentRecycler.getChildAt(0);
        DrawerApps.tap(bravo, bravo.getWidth() / 2f, bravo.getHeight() / 2f);
        tapCenter(box, box.backButtonRect);

        shadowOf(launcher.getPackageManager()).removePackage("com.example.bravo");
        tapCenter(box, box.searchBoxRect);
        assertEquals(0, drawer.recentAdapter.getItemCount());
    }

    @Test
    public void searchMatchingNothingShowsNoApps() {
        Launcher launcher = DrawerApps.start("Alpha", "Bravo");
        DrawerApps.openDrawer(launcher);
        SearchBoxView box = launcher.allAppsPage.searchBox;
        tapCenter(box, box.searchBoxRect);
        box.searchEditText.setText("zzz");
        assertEquals(0, launcher.allAppsPage.recentAdapter.getItemCount());

        launcher.handleGesture(1);
        app.drawer.AppSearchController quickSearch = (app.drawer.AppSearchController) launcher.currentDialog;
        quickSearch.searchInput.setText("zzz");
        assertEquals(0, quickSearch.adapter.getItemCount());
        assertEquals(View.GONE, quickSearch.resultsHolder.getVisibility());
    }
}
