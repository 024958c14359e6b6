package com.alvaria.striplauncher4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import terms.TermsDialogScreen;

@RunWith(RobolectricTestRunner.class)
public class LauncherNavigationTest {

    @Test
    public void termsDialogHoldsBackThenBackAndHomeReturnToTheHomePage() {
        LauncherTestSupport.firstRun();
        Launcher launcher = LauncherTestSupport.startBehindCheck();
        // first run: the terms dialog is the current page and back does nothing
        assertTrue(launcher.currentDialog instanceof TermsDialogScreen);
        assertEquals("TERM_COND_DIALOG", Launcher.screenStack.peek());
        launcher.pager.setCurrentItem(0);
        assertEquals(0, launcher.currentPage);
        launcher.onBackPressed();
        assertEquals(0, launcher.pager.getCurrentItem());
        assertEquals(1, launcher.fragmentHolder.getChildCount());

        LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.continu)).performClick();
        assertFalse(launcher.prefs.isTermsPending());
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());

        // back on the drawer returns to the home page
        launcher.onBackPressed();
        assertEquals(1, launcher.pager.getCurrentItem());
        assertEquals(1, launcher.currentPage);

        // home pressed while the launcher is in front, on the side panel
        launcher.pager.setCurrentItem(2);
        assertEquals(2, launcher.currentPage);
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertEquals(1, launcher.pager.getCurrentItem());
    }
}
