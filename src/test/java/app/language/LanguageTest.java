package app.language;

import static app.settings2.SettingsTestSupport.clickRow;
import static app.settings2.SettingsTestSupport.currentPage;
import static app.settings2.SettingsTestSupport.find;
import static app.settings2.SettingsTestSupport.idle;
import static app.settings2.SettingsTestSupport.openSettings;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void choosingALocaleRelabelsTheLauncher() {
        openSettings();
        clickRow(currentPage(), "LANGUAGE");
        RecyclerView list = find(currentPage(), RecyclerView.class);
        assertEquals(42, list.getAdapter().getItemCount());
        int french = 10;
        list.scrollToPosition(french);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(french).itemView.performClick();
        idle();
        assertEquals("fr", AppPreferences.instance.getString(R.string.pref_key__language_code, ""));
        assertEquals("fr", Launcher.instance.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
