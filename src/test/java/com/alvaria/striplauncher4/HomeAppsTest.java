package com.alvaria.striplauncher4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.db.DatabaseHelper;
import model.AppNode;

@RunWith(RobolectricTestRunner.class)
public class HomeAppsTest {

    @Test
    public void firstStartFillsTheTenHomeSlotsFromTheInstalledAppsAndSavesThem() {
        LauncherTestSupport.firstRun();
        for (int i = 0; i < 12; i++) {
            LauncherTestSupport.installApp("App" + (char) ('A' + i));
        }
        Launcher launcher = LauncherTestSupport.startBehindCheck();

        // the database held no home icons: the defaults fill the ten slots, the launcher itself left out
        assertEquals(10, launcher.appItems.size());
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < launcher.appItems.size(); i++) {
            AppNode app = launcher.appItems.get(i);
            assertEquals(i, app.index);
            assertEquals("ICON", app.shortcut);
            assertFalse(app.packageName.equals(launcher.getPackageName()));
            keys.add(app.key());
        }
        assertEquals("AppA", launcher.appItems.get(0).label);
        // and they are saved: the next start reads them from the database
        List<String> saved = new ArrayList<>();
        for (Object app : DatabaseHelper.instance.getAppInfos()) {
            saved.add(((AppNode) app).key());
        }
        assertEquals(keys, saved);
        // each slot holds its app's icon on the home page
        assertEquals(10, Launcher.appData.pendingEvents.size());
    }
}
