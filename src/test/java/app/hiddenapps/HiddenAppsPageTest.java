package app.hiddenapps;

import static app.applock.AppsTestSupport.findApp;
import static app.applock.AppsTestSupport.installApp;
import static app.applock.AppsTestSupport.openSettingsRow;
import static app.applock.AppsTestSupport.settle;
import static app.applock.AppsTestSupport.tapApp;
import static app.applock.AppsTestSupport.tapImage;
import static app.applock.AppsTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.view.View;

import app.applock.AppsTestSupport;
import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.db.DatabaseHelper;
import app.util.AppSetup;
import model.AppNode;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsPageTest {
    Launcher launcher;

    @Before
    public void setUp() {
        installApp("com.example.notes", "Notes");
        installApp("com.example.maps", "Maps");
        launcher = AppsTestSupport.start();
    }

    static boolean inDrawer(String label) {
        for (AppNode app : AppSetup.getAppListManager().apps) {
            if (label.equals(app.label)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void hiddenAppsLeaveTheDrawerUntilUnhidden() {
        openSettingsRow(launcher, "HIDDEN_APPS");
        HiddenAppsPage hidden = (HiddenAppsPage) launcher.currentDialog;
        hidden.addButton.performClick();
        settle();
        tapApp(hidden.selectionGrid, "Notes");
        launcher.onBackPressed();
        settle();
        assertEquals(1, DatabaseHelper.instance.getHiddenApps().size());
        assertNotNull(findApp(hidden.appGrid, "Notes"));
        launcher.onBackPressed();
        settle();
        assertFalse(inDrawer("Notes"));
        assertTrue(inDrawer("Maps"));

        View page = openSettingsRow(launcher, "HIDDEN_APPS");
        hidden = (HiddenAppsPage) launcher.currentDialog;
        findApp(hidden.appGrid, "Notes").performLongClick();
        settle();
        tapText(page, launcher.getString(R.string.unHideApp));
        assertNull(DatabaseHelper.instance.getHiddenApps());
        assertEquals(View.GONE, hidden.appGrid.getVisibility());
        launcher.onBackPressed();
        settle();
        assertTrue(inDrawer("Notes"));
    }

    @Test
    public void theHiddenAppsLockUsesTheDeviceScreenLock() {
        KeyguardManager keyguard = (KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        View page = openSettingsRow(launcher, "HIDDEN_APPS");
        tapImage(page, R.drawable.dots_vertical);
        tapText(page, launcher.getString(R.string.setPass));
        ShadowActivity.IntentForResult confirm = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(241, confirm.requestCode);
        assertTrue(confirm.intent.getAction().startsWith(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL));
        shadowOf(launcher).receiveResult(confirm.intent, Activity.RESULT_OK, null);
        assertTrue(launcher.prefs.isHiddenAppLockDone());

        launcher.onBackPressed();
        settle();
        openSettingsRow(launcher, "HIDDEN_APPS");
        assertEquals(241, shadowOf(launcher).getNextStartedActivityForResult().requestCode);
    }
}
