package settings;

import static app.settings2.SettingsTestSupport.clickRow;
import static app.settings2.SettingsTestSupport.currentPage;
import static app.settings2.SettingsTestSupport.find;
import static app.settings2.SettingsTestSupport.findAll;
import static app.settings2.SettingsTestSupport.findText;
import static app.settings2.SettingsTestSupport.idle;
import static app.settings2.SettingsTestSupport.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;

import androidx.appcompat.widget.SwitchCompat;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.LauncherTestSupport;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.utils.NLService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

import app.theme.ColorSwatchView;
import app.util.AppPreferences;
import app.util.LauncherState;
import appicons.AppIconView;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    private static void openNotificationSettings() {
        openSettings();
        clickRow(currentPage(), "NOTIFICATION");
        assertEquals("NOTIFICATION", Launcher.screenStack.peek());
    }

    /** The home icon of com.example.mail, drawn. */
    private static AppIconView drawnMailIcon() {
        for (Object item : Launcher.appData.pendingEvents) {
            AppIconView icon = (AppIconView) item;
            if ("com.example.mail".equals(icon.getPkgName())) {
                icon.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
                return icon;
            }
        }
        throw new AssertionError("no home icon for com.example.mail");
    }

    @Test
    public void dotTypeIsSaved() {
        openNotificationSettings();
        clickRow(currentPage(), "NOTIFICATION_TYPE");
        findText(currentPage(), "dot").performClick();
        assertFalse(AppPreferences.instance.getNotificationType());
        assertFalse(Launcher.instance.notificationEnabled);
    }

    @Test
    public void badgeColourIsSavedAndTheHomeBadgesTakeIt() {
        LauncherTestSupport.firstRun();
        LauncherTestSupport.installApp("Mail");
        openNotificationSettings();
        clickRow(currentPage(), "NOTIFICATION_COLOR");
        assertEquals("NOTIFICATION_COLOR", Launcher.screenStack.peek());
        ArrayList<ColorSwatchView> swatches = findAll(currentPage(), ColorSwatchView.class);
        assertEquals(35, swatches.size());
        swatches.get(1).performClick();
        idle();
        assertEquals("FFCD02", AppPreferences.instance.getString(R.string.pref_key__notification_color, ""));
        assertEquals("FFCD02", Launcher.instance.getNotificationColor());
        assertEquals("FFCD02", drawnMailIcon().badgeColor);
    }

    @Test
    public void badgeSwitchOpensTheListenerSettings() {
        openNotificationSettings();
        Intent listenerSettings = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "NotificationAccessSettings";
        shadowOf(Launcher.instance.getPackageManager()).addResolveInfoForIntent(listenerSettings, info);
        clickRow(currentPage(), "NOTIFICATION");
        find(currentPage(), SwitchCompat.class).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(Launcher.instance).getNextStartedActivity().getAction());
    }

    @Test
    public void listenerCountsNotificationsPerAppIntoTheHomeBadges() {
        LauncherTestSupport.firstRun();
        LauncherTestSupport.installApp("Mail");
        LauncherTestSupport.startBehindCheck();
        NLService service = Robolectric.setupService(NLService.class);
        Notification notification = new Notification();
        shadowOf(service).addActiveNotification("com.example.mail", 1, notification);
        shadowOf(service).addActiveNotification("com.example.mail", 2, notification);
        service.onNotificationPosted(null);
        idle();
        assertEquals(Integer.valueOf(2), LauncherState.labelIndex.get("com.example.mail"));
        assertEquals(2, drawnMailIcon().getConfiguredApp().sortOrder);
    }
}
