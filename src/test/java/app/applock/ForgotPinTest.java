package app.applock;

import static app.applock.AppsTestSupport.find;
import static app.applock.AppsTestSupport.openSettingsRow;
import static app.applock.AppsTestSupport.tapText;
import static app.applock.AppsTestSupport.typePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** "Forgot password" on the lock screen: the security answer, then a new PIN twice. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPinTest {
    Launcher launcher;
    View question;

    @Before
    public void openForgotPin() {
        launcher = AppsTestSupport.start();
        AppsTestSupport.setPin(launcher, "2580", "7");
        View lockScreen = openSettingsRow(launcher, "LOCKED_APPS");
        tapText(lockScreen, launcher.getString(R.string.forgotPass));
        assertEquals("FORGOT_PASSWORD", Launcher.screenStack.peek());
        question = launcher.fragmentHolder.getChildAt(0);
    }

    @Test
    public void rightAnswerThenNewPinTwiceChangesThePin() {
        find(question, EditText.class).setText("7");
        tapText(question, launcher.getString(R.string.next));
        View reset = launcher.fragmentHolder.getChildAt(0);
        typePin(reset, "1357");
        typePin(reset, "1357");
        assertEquals(launcher.getString(R.string.passChanged), ShadowToast.getTextOfLatestToast());
        assertEquals("1357", launcher.prefs.getString(R.string.pref_key__saved_password, ""));
    }

    @Test
    public void wrongAnswerKeepsThePinAndOffersTheHint() {
        find(question, EditText.class).setText("8");
        tapText(question, launcher.getString(R.string.next));
        assertEquals(launcher.getString(R.string.answerDoesnotMAtch), ShadowToast.getTextOfLatestToast());
        assertEquals("FORGOT_PASSWORD", Launcher.screenStack.peek());
        tapText(question, launcher.getString(R.string.answerHintNeed));
        assertNotNull(AppsTestSupport.findText(question, launcher.getString(R.string.answerHint) + " 7"));
        assertEquals("2580", launcher.prefs.getString(R.string.pref_key__saved_password, ""));
    }
}
