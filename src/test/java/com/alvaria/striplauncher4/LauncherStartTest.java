package com.alvaria.striplauncher4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Behind the package-name check the pager opens on the home page. Writes what the launcher shows to
 * target/launcher-start.png (first run: the terms dialog) and, after the dialog's "continue",
 * target/launcher-home.png (the home page).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStartTest {

    @Test
    public void behindTheCheckThePagerOpensOnHome() throws Exception {
        LauncherTestSupport.firstRun();
        for (String app : new String[]{"Phone", "Messages", "Camera", "Browser", "Calendar", "Clock", "Gallery",
                "Maps", "Music", "Notes"}) {
            LauncherTestSupport.installApp(app);
        }
        Launcher launcher = LauncherTestSupport.startBehindCheck();
        assertSame(launcher, Launcher.instance);
        assertTrue(launcher.pager.getAdapter() instanceof Launcher.LauncherPagerAdapter);
        assertEquals(3, launcher.pager.getAdapter().getCount());
        assertEquals(1, launcher.pager.getCurrentItem());
        assertTrue((launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER) != 0);
        // drawer, home and side panel pages, all attached (offscreen limit 3)
        assertEquals(3, launcher.pageLayouts.size());
        for (RelativeLayout page : launcher.pageLayouts) {
            assertSame(launcher.pager, page.getParent());
        }

        screenshot(launcher, "launcher-start.png");
        LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.continu)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(launcher, "launcher-home.png");
    }

    private static void screenshot(Launcher launcher, String name) throws Exception {
        View decor = launcher.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // the window shows the wallpaper behind it: a dark one here
        canvas.drawColor(Color.BLACK);
        decor.draw(canvas);
        File out = new File(System.getProperty("screenshot.dir", "target"), name);
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
