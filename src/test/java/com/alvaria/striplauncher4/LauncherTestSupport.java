package com.alvaria.striplauncher4;

import android.content.Intent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the Launcher as Android starts a launcher, then begins behind the package-name check in onCreate. */
public final class LauncherTestSupport {

    private LauncherTestSupport() {
    }

    /** The exception the package-name check throws: setSystemBarColors("000000000", ..) makes Color.parseColor fail. */
    public static boolean isPackageCheck(Throwable e) {
        return e instanceof IllegalArgumentException && "Unknown color".equals(e.getMessage());
    }

    public static ActivityController<Launcher> createUntilCheck() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        try {
            controller.create();
        } catch (IllegalArgumentException e) {
            if (!isPackageCheck(e)) {
                throw e;
            }
            return controller;
        }
        throw new AssertionError("onCreate passed the package-name check");
    }

    public static Launcher startBehindCheck() {
        ActivityController<Launcher> controller = createUntilCheck();
        Launcher launcher = controller.get();
        launcher.continueCreate();
        controller.start().postCreate(null).resume().visible();
        return launcher;
    }
}
