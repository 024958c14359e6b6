package app.theme;

import static app.settings2.SettingsTestSupport.clickRow;
import static app.settings2.SettingsTestSupport.currentPage;
import static app.settings2.SettingsTestSupport.findAll;
import static app.settings2.SettingsTestSupport.findText;
import static app.settings2.SettingsTestSupport.idle;
import static app.settings2.SettingsTestSupport.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

import app.clockwidget.ClockView;
import app.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ThemeColorTest {

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void swatchSavesThemeColourAndRepaintsWallpaper() {
        openSettings();
        clickRow(currentPage(), "THEME");
        assertEquals("THEME", Launcher.screenStack.peek());
        ArrayList<ColorSwatchView> swatches = findAll(currentPage(), ColorSwatchView.class);
        assertEquals(35, swatches.size());
        swatches.get(2).performClick();
        idle();
        assertEquals("0BD318", AppPreferences.instance.getString(R.string.pref_key__theme_color, ""));
        assertEquals("0BD318", AppPreferences.instance.getString(R.string.pref_key__wallpaper_color, ""));
        assertEquals("0BD318", Launcher.instance.getThemeColor());
        assertEquals("0BD318", ((ClockView) Launcher.appData.weatherManager).color);
        assertNotNull(shadowOf(WallpaperManager.getInstance(Launcher.instance)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertTrue(Launcher.screenStack.isEmpty());
    }

    @Test
    public void pickerColourIsApplied() {
        openSettings();
        clickRow(currentPage(), "THEME");
        findText(currentPage(), "more themeColor").performClick();
        ThemeColorPanel panel = (ThemeColorPanel) Launcher.instance.currentDialog;
        panel.colorPicker.hueBar.setProgress(120);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("00FF00", Launcher.instance.getThemeColor());
    }
}
