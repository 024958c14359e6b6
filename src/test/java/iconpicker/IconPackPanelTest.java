package iconpicker;

import static app.applock.AppsTestSupport.findText;
import static app.applock.AppsTestSupport.installApp;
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
public class IconPackPanelTest {

    @Test
    public void installedIconPackIsListedAppliedAndResetToTheDefault() {
        installApp("com.example.icons", "Neon Icons", "org.adw.launcher.THEMES");
        Launcher launcher = AppsTestSupport.start();
        View page = openSettingsRow(launcher, "ICONPACK");
        assertEquals("ICON_PACK", Launcher.screenStack.peek());

        tapText(page, "Neon Icons");
        assertEquals("com.example.icons", launcher.prefs.getIconPackName());
        assertEquals("appfilter.xml", launcher.prefs.getIconPackXmlName());
        IconPackPanel panel = (IconPackPanel) launcher.currentDialog;
        assertEquals(View.GONE, panel.rootLayout.getVisibility());

        tapText(page, launcher.getString(R.string.default_icon));
        assertEquals(launcher.packageName, launcher.prefs.getIconPackName());
        assertEquals("white_appfilter", launcher.prefs.getIconPackXmlName());
        assertNotNull(findText(page, "Neon Icons"));
    }
}
