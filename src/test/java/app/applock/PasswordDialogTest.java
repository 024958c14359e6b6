package app.applock;

import static app.applock.AppsTestSupport.findText;
import static app.applock.AppsTestSupport.installApp;
import static app.applock.AppsTestSupport.lockApp;
import static app.applock.AppsTestSupport.typePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appicons.AppIconView;

/** A tap on the home icon of a locked app asks for the PIN. */
@RunWith(RobolectricTestRunner.class)
public class PasswordDialogTest {
    Launcher launcher;
    ComponentName notes;
    View lockScreen;

    @Before
    public void tapLockedApp() {
        notes = installApp("com.example.notes", "Notes");
        launcher = AppsTestSupport.start();
        lockApp(launcher, "2580", "Notes");
        for (Object icon : Launcher.appData.pendingEvents) {
            if ("Notes".equals(((AppIconView) icon).getAppName())) {
                ((AppIconView) icon).performClick();
            }
        }
        AppsTestSupport.settle();
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        lockScreen = launcher.fragmentHolder.getChildAt(0);
    }

    @Test
    public void rightPinLaunchesTheApp() {
        typePin(lockScreen, "2580");
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(notes, started.getComponent());
        assertEquals(0, Launcher.screenStack.size());
    }

    @Test
    public void wrongPinClearsTheDigitsAndSaysSo() {
        typePin(lockScreen, "2581");
        assertEquals(launcher.getString(R.string.wrongPass), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertNull(findText(lockScreen, "*"));
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
    }
}
