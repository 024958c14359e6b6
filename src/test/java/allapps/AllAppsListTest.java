package allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alvaria.striplauncher4.Launcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.AppNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllAppsListTest {

    @Test
    public void drawerShowsInstalledAppsInLetterSectionsAndTheBarJumpsToALetter() {
        Launcher launcher = DrawerApps.start("Kilo", "Alpha", "Bravo", "Beta", "Charlie", "Delta", "Echo", "Foxtrot",
                "Golf", "Hotel", "India", "Juliett", "Lima", "Mike", "November", "Oscar", "Papa", "Quebec", "Romeo");
        DrawerApps.openDrawer(launcher);
        AllAppsList drawer = launcher.allAppsPage;

        List<String> letters = new ArrayList<>();
        for (Object section : drawer.sections) {
            letters.add((String) ((HashMap) section).get("SECTION_ALPHABET"));
        }
        // the launcher itself is installed too ("StripLauncher")
        assertEquals("[A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S]", letters.toString());
        List<AppNode> bSection = (List<AppNode>) ((HashMap) drawer.sections.get(1)).get("SECTION_LIST");
        assertEquals("Beta", bSection.get(0).label);
        assertEquals("Bravo", bSection.get(1).label);
        assertSame(drawer.gridAdapter, drawer.appsRecycler.getAdapter());

        // touch "M" in the bar's letter column: the list starts at the M section
        app.search.AlphabetBar bar = drawer.alphabetBar;
        float letterHeight = (float) bar.getHeight() / letters.size();
        DrawerApps.tap(bar, bar.getWidth() - bar.columnWidth / 2f, letterHeight * 12.5f);
        assertEquals(12, drawer.appsLayoutManager.findFirstVisibleItemPosition());
    }
}
