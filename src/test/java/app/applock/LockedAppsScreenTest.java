package app.applock;

import static app.applock.AppsTestSupport.installApp;
import static app.applock.AppsTestSupport.openSettingsRow;
import static app.applock.AppsTestSupport.tapApp;
import static app.applock.AppsTestSupport.typePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.LauncherTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.db.DatabaseHelper;
import app.util.LauncherState;

@RunWith(RobolectricTestRunner.class)
public class LockedAppsScreenTest {

    @Test
    public void appsTickedInTheListAreLockedWhenThePageCloses() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Launcher launcher = LauncherTestSupport.startBehindCheck();
        ComponentName notes = installApp(launcher, "com.example.notes", "Notes");
        installApp(launcher, "com.example.maps", "Maps");
        launcher.prefs.setSavedPassword("2580");

        typePin(openSettingsRow(launcher, "LOCKED_APPS"), "2580");
        assertEquals("SETTING_LOCKED_APP_VIEW", Launcher.screenStack.peek());
        View list = launcher.fragmentHolder.getChildAt(0);
        tapApp(list, "Notes");
        launcher.onBackPressed();

        String key = notes.getClassName() + "##" + notes.getPackageName();
        assertEquals(1, DatabaseHelper.instance.getLockedApps().size());
        assertTrue(DatabaseHelper.instance.getLockedApps().contains(key));
        assertTrue(LauncherState.hiddenApps.contains(key));
    }
}
