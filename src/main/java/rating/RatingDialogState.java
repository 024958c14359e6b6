package rating;

import com.alvaria.striplauncher4.Launcher;

import app.util.LauncherUtils;
import app.util.PageNavigation;

/** The rate-us dialog (LauncherUtils.showRatingDialogIfNeeded) as the current page: back closes it. */
public final class RatingDialogState implements PageNavigation {
    @Override
    public boolean hasNext() {
        close();
        return true;
    }

    @Override
    public boolean hasPrevious() {
        LauncherUtils.resetToHome();
        return false;
    }

    public static void close() {
        Launcher.instance.currentDialog = null;
        Launcher.instance.popScreen();
        LauncherUtils.setTransparentSystemBars();
    }
}
