package com.alvaria.striplauncher4;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: runs the launcher in Robolectric as Android starts a HOME activity and prints where
 * onCreate stops. Run it with {@code mvn -B test -Dtest=StartLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLauncher {

    @Test
    public void start() {
        LauncherTestSupport.deviceDefaults();
        try {
            Robolectric.buildActivity(Launcher.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).create();
            System.out.println("Launcher.onCreate ran to its end");
        } catch (IllegalArgumentException e) {
            if (!LauncherTestSupport.isPackageCheck(e)) {
                throw e;
            }
            System.out.println("Launcher.onCreate stopped at the package-name check: " + e);
        }
    }
}
