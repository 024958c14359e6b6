package app.galrovan;

import static app.settings2.SettingsTestSupport.clickRow;
import static app.settings2.SettingsTestSupport.currentPage;
import static app.settings2.SettingsTestSupport.findText;
import static app.settings2.SettingsTestSupport.idle;
import static app.settings2.SettingsTestSupport.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.util.AppPreferences;
import app.util.CubeRotatePageTransformer;

@RunWith(RobolectricTestRunner.class)
public class PagerEffectTest {

    @Test
    public void chosenEffectPreviewsAndBecomesTheMainPagersTransformer() {
        openSettings();
        clickRow(currentPage(), "PAGER_ANIMATION");
        ((View) findText(currentPage(), Launcher.instance.getString(R.string.cube_effect)).getParent()).performClick();
        assertEquals(8, AppPreferences.instance.getInt(R.string.pref_key__pager_animation_number, 9));
        Object preview = ReflectionHelpers.getField(PagerEffectPanel.pager, "mPageTransformer");
        assertTrue(preview instanceof CubeRotatePageTransformer);
        ((PagerEffectPanel) Launcher.instance.currentDialog).backButton.performClick();
        idle();
        ViewPager main = Launcher.instance.pager;
        assertTrue(ReflectionHelpers.getField(main, "mPageTransformer") instanceof CubeRotatePageTransformer);
    }
}
