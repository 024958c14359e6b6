package com.alvaria.striplauncher4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: runs the launcher in Robolectric as Android starts a HOME activity, shows the
 * package-name check stopping onCreate, begins behind it, resumes, and writes a screenshot of the
 * activity's decor view to target/launcher-start.png (first run: the terms dialog), then accepts the terms
 * with the dialog's own "continue" and writes the home page to target/launcher-home.png. Run it with {@code mvn -B test -Dtest=StartLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {

    @Test
    public void start() throws Exception {
        LauncherTestSupport.firstRun();
        // a device with a few apps: the first start puts them on the home page (model.AppLoader)
        for (String app : new String[]{"Phone", "Messages", "Camera", "Browser", "Calendar", "Clock", "Gallery",
                "Maps", "Music", "Notes"}) {
            LauncherTestSupport.installApp(app);
        }
        ActivityController<Launcher> controller = LauncherTestSupport.createUntilCheck();
        System.out.println("Launcher.onCreate stopped at the package-name check (a 9-digit colour: Unknown color)");
        Launcher launcher = controller.get();
        launcher.continueCreate();
        controller.start().postCreate(null).resume().visible();
        System.out.println("Behind the check: pager pages " + launcher.pager.getAdapter().getCount()
                + ", current page " + launcher.pager.getCurrentItem());
        assertEquals(1, launcher.pager.getCurrentItem());

        screenshot(launcher, "launcher-start.png");
        // first run: the terms dialog is up; its "continue" closes it and leaves the home page
        TextView continueLabel = LauncherTestSupport.findText(launcher.fragmentHolder, launcher.getString(R.string.continu));
        continueLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        screenshot(launcher, "launcher-home.png");
    }

    private static File screenshot(Launcher launcher, String name) throws Exception {
        View decor = launcher.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot.dir", "target"), name);
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        return out;
    }
}
