package app.applock;

import static app.applock.AppsTestSupport.find;
import static app.applock.AppsTestSupport.findText;
import static app.applock.AppsTestSupport.openSettingsRow;
import static app.applock.AppsTestSupport.tapText;
import static app.applock.AppsTestSupport.typePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasscodeSetupScreenTest {

    @Test
    public void pinTwiceThenAnswerSavesTheLockAndOpensTheLockedAppsList() {
        Launcher launcher = AppsTestSupport.start();
        View setup = openSettingsRow(launcher, "LOCKED_APPS");
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());

        typePin(setup, "4821");
        assertTrue(findText(setup, launcher.getString(R.string.enterAgain)) != null);
        typePin(setup, "4821");
        assertEquals(launcher.getString(R.string.passSet), ShadowToast.getTextOfLatestToast());
        assertEquals("4821", launcher.prefs.getString(R.string.pref_key__saved_password, ""));
        assertEquals("SECURITY_QUE_ANS", Launcher.screenStack.peek());

        View question = launcher.fragmentHolder.getChildAt(0);
        EditText answer = find(question, EditText.class);
        answer.setText("7");
        tapText(question, launcher.getString(R.string.done));
        assertEquals("7", launcher.prefs.getString(R.string.pref_key__saved_security_answer, ""));
        assertTrue(launcher.prefs.getBoolean(R.string.pref_key__is_app_lock_done, false));
        assertEquals("SETTING_LOCKED_APP_VIEW", Launcher.screenStack.peek());
    }

    @Test
    public void aSecondPinThatDiffersIsRefused() {
        Launcher launcher = AppsTestSupport.start();
        View setup = openSettingsRow(launcher, "LOCKED_APPS");
        typePin(setup, "4821");
        typePin(setup, "4822");
        assertEquals(launcher.getString(R.string.passDoesNotMatch), ShadowToast.getTextOfLatestToast());
        assertEquals("", launcher.prefs.getString(R.string.pref_key__saved_password, ""));
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
    }
}
