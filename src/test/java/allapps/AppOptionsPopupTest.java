package allapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.sections.SectionGridView;

import com.alvaria.striplauncher4.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppOptionsPopupTest {

    static SectionGridView section(AllAppsList drawer, int index) {
        DrawerApps.openDrawer(drawer.launcher);
        return (SectionGridView) drawer.appsLayoutManager.findViewByPosition(index);
    }

    static float cellX(SectionGridView section) {
        return section.leftMargin + section.cellWidth / 2f;
    }

    @Test
    public void tapLaunchesAndLongPressOffersUninstallAndAppInfo() {
        Launcher launcher = DrawerApps.start("Alpha", "Bravo");
        SectionGridView bSection = section(launcher.allAppsPage, 1);

        DrawerApps.tap(bSection, cellX(bSection), bSection.rowHeight / 2f);
        assertEquals("com.example.bravo/.MainActivity",
                shadowOf(launcher).getNextStartedActivity().getComponent().flattenToShortString());

        DrawerApps.longPress(bSection, cellX(bSection), bSection.rowHeight / 2f);
        assertEquals("APP_LIST_DIALOG", Launcher.screenStack.peek());
        DrawerApps.row(launcher.fragmentHolder, launcher.getString(com.alvaria.striplauncher4.R.string.uninstallApp)).performClick();
        Intent uninstall = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:com.example.bravo", uninstall.getDataString());

        DrawerApps.longPress(bSection, cellX(bSection), bSection.rowHeight / 2f);
        DrawerApps.row(launcher.fragmentHolder, launcher.getString(com.alvaria.striplauncher4.R.string.appInfo)).performClick();
        Intent info = shadowOf(launcher).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", info.getAction());
        assertEquals("package:com.example.bravo", info.getDataString());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }
}
