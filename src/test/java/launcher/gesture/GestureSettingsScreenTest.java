package launcher.gesture;

import static app.applock.AppsTestSupport.findText;
import static app.applock.AppsTestSupport.openSettingsRow;
import static app.applock.AppsTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import app.applock.AppsTestSupport;
import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class GestureSettingsScreenTest {

    @Test
    public void aGestureRowOpensTheShortcutDialogAndSavesTheChoice() {
        Launcher launcher = AppsTestSupport.start();
        View page = openSettingsRow(launcher, "GESTURE");
        assertEquals("GESTURE", Launcher.screenStack.peek());

        tapText(page, launcher.getString(R.string.swipe_up));
        assertEquals("SHORTCUT", Launcher.screenStack.peek());
        View dialog = launcher.fragmentHolder.getChildAt(0);
        tapText(dialog, launcher.getString(R.string.open_dialer));

        assertEquals("DIALER", launcher.prefs.getString(R.string.pref_key__swipe_up_shortcut, ""));
        assertEquals("GESTURE", Launcher.screenStack.peek());
        View refreshed = launcher.fragmentHolder.getChildAt(0);
        assertNotNull(findText(refreshed, launcher.getString(R.string.open_dialer)));
    }
}
