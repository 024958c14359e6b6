package app.applock;

import static app.applock.AppsTestSupport.installApp;
import static app.applock.AppsTestSupport.settle;
import static app.applock.AppsTestSupport.openSettingsRow;
import static app.applock.AppsTestSupport.tapApp;
import static app.applock.AppsTestSupport.typePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.db.DatabaseHelper;
import app.util.LauncherState;

@RunWith(RobolectricTestRunner.class)
public class LockedAppsScreenTest {

    @Test
    public void appsTickedInTheListAreLockedWhenThePageCloses() {
        ComponentName notes = installApp("com.example.notes", "Notes");
        installApp("com.example.maps", "Maps");
        Launcher launcher = AppsTestSupport.start();
        AppsTestSupport.setPin(launcher, "2580", "7");

        typePin(openSettingsRow(launcher, "LOCKED_APPS"), "2580");
        assertEquals("SETTING_LOCKED_APP_VIEW", Launcher.screenStack.peek());
        View list = launcher.fragmentHolder.getChildAt(0);
        tapApp(list, "Notes");
        launcher.onBackPressed();
        settle();

        String key = notes.getClassName() + "##" + notes.getPackageName();
        assertEquals(1, DatabaseHelper.instance.getLockedApps().size());
        assertTrue(DatabaseHelper.instance.getLockedApps().contains(key));
        assertTrue(LauncherState.hiddenApps.contains(key));
    }
}
