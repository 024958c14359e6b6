package app.settings2;

import static app.settings2.SettingsTestSupport.clickRow;
import static app.settings2.SettingsTestSupport.currentPage;
import static app.settings2.SettingsTestSupport.findText;
import static app.settings2.SettingsTestSupport.openSettings;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.LauncherTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.about.ItemData;
import app.util.LauncherUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Test
    public void showSettingsStaysBehindItsCheck() {
        Launcher launcher = LauncherTestSupport.startBehindCheck();
        ArrayList<String> screens = new ArrayList<>(Launcher.screenStack);
        View page = launcher.fragmentHolder.getChildAt(0);
        LauncherUtils.showSettings();
        assertEquals(screens, new ArrayList<>(Launcher.screenStack));
        assertEquals(page, launcher.fragmentHolder.getChildAt(0));
    }

    @Test
    public void rowsAreListedAndOpenTheirPages() {
        SettingsPanel panel = openSettings();
        ArrayList<String> keys = new ArrayList<>();
        for (Object item : panel.items) {
            keys.add(((ItemData) item).description);
        }
        assertEquals("THEME", keys.get(0));
        assertEquals("ABOUT", keys.get(keys.size() - 1));
        assertEquals(19, keys.size());
        clickRow(currentPage(), "LANGUAGE");
        assertEquals("LANGUAGE", Launcher.screenStack.peek());
        assertEquals(42, SettingsTestSupport.find(currentPage(), RecyclerView.class).getAdapter().getItemCount());
    }

    @Test
    public void rateUsOpensTheStorePageAndAboutsLinksStayHiddenStrings() {
        openSettings();
        Launcher launcher = Launcher.instance;
        clickRow(currentPage(), "RATE_US");
        assertEquals("market://details?id=com.alvaria.striplauncher4", shadowOf(launcher).getNextStartedActivity().getDataString());
        clickRow(currentPage(), "ABOUT");
        assertEquals("ABOUT", Launcher.screenStack.peek());
        findText(currentPage(), "11.0");
        // ten taps on the version row open the link overlay; its links stay hidden strings, undecoded
        View versionRow = (View) findText(currentPage(), "version").getParent();
        for (int i = 0; i < 10; i++) {
            versionRow.performClick();
        }
        String link = "jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4=";
        findText(currentPage(), link).performClick();
        Intent open = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(link, open.getDataString());
    }
}
