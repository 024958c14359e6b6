package app.fontpicker;

import static app.settings2.SettingsTestSupport.clickRow;
import static app.settings2.SettingsTestSupport.currentPage;
import static app.settings2.SettingsTestSupport.findText;
import static app.settings2.SettingsTestSupport.idle;
import static app.settings2.SettingsTestSupport.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Typeface;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class FontSettingsTest {

    @Test
    public void fontTypeAndSizeAreSavedAndApplied() {
        openSettings();
        clickRow(currentPage(), "FONT_TYPE");
        assertEquals("FONT_TYPE", Launcher.screenStack.peek());
        // the sixth font of the 3x3 grid is OpenSans
        ((View) findText(currentPage(), "font 6").getParent()).performClick();
        assertEquals("fonts/OpenSans-Regular.ttf", AppPreferences.instance.getFontName());
        assertNotSame(Typeface.DEFAULT, Launcher.instance.getTypeface());
        findText(currentPage(), "large").performClick();
        idle();
        assertEquals(4, AppPreferences.instance.getInt(R.string.pref_key__font_size, 0));
        assertEquals(4, Launcher.instance.getFontSize());
        findText(currentPage(), "medium").performClick();
        assertEquals(2, Launcher.instance.getFontSize());
    }
}
