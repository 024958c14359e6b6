package app.settings;

import static app.settings2.SettingsTestSupport.clickRow;
import static app.settings2.SettingsTestSupport.currentPage;
import static app.settings2.SettingsTestSupport.find;
import static app.settings2.SettingsTestSupport.findText;
import static app.settings2.SettingsTestSupport.idle;
import static app.settings2.SettingsTestSupport.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class MiscellaneousTest {

    private static void openMiscellaneous() {
        openSettings();
        clickRow(currentPage(), "MISCELLANEOUS");
        assertEquals("MISCELLANEOUS", Launcher.screenStack.peek());
    }

    @Test
    public void darkModeAndAnimationSwitchesAreSaved() {
        openMiscellaneous();
        ((View) findText(currentPage(), "dark mode").getParent()).performClick();
        find(currentPage(), SwitchCompat.class).performClick();
        assertFalse(AppPreferences.instance.isDarkMode());
        ((NoOpListener) Launcher.instance.currentDialog).topView.performClick();
        ((View) findText(currentPage(), "disable animation").getParent()).performClick();
        SwitchCompat animation = find(((NoOpListener) Launcher.instance.currentDialog).bottomView, SwitchCompat.class);
        animation.performClick();
        assertFalse(AppPreferences.instance.getBoolean(R.string.pref_key__animation_status, true));
    }

    @Test
    public void resetAllAsksForTheDeviceCredentialThenResets() {
        openMiscellaneous();
        Launcher launcher = Launcher.instance;
        AppPreferences.instance.putInt(R.string.pref_key__pager_animation_number, 3);
        KeyguardManager keyguard = (KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        ((View) findText(currentPage(), "reset all settings").getParent()).performClick();
        findText(((NoOpListener) launcher.currentDialog).boundView, "yes").performClick();
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(1005, request.requestCode);
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(9, AppPreferences.instance.getInt(R.string.pref_key__pager_animation_number, 0));
        assertTrue(AppPreferences.instance.isDarkMode());
    }
}
