package com.alvaria.striplauncher4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Test
    public void startStopsAtTheCheckAndBehindItThePagerOpensOnHome() {
        LauncherTestSupport.firstRun();
        // the HOME start: onCreate stops at the package-name check
        assertTrue(LauncherTestSupport.createUntilCheck().get().pager == null);

        Launcher launcher = LauncherTestSupport.startBehindCheck();
        assertSame(launcher, Launcher.instance);
        assertTrue(launcher.pager.getAdapter() instanceof Launcher.LauncherPagerAdapter);
        assertEquals(3, launcher.pager.getAdapter().getCount());
        assertEquals(1, launcher.pager.getCurrentItem());
        // drawer, home and side panel pages, all attached (offscreen limit 3)
        assertEquals(3, launcher.pageLayouts.size());
        for (RelativeLayout page : launcher.pageLayouts) {
            assertSame(launcher.pager, page.getParent());
        }
    }
}
