/*
 * Navigation callback whose two methods both send the launcher back home; hasPrevious then reports
 * false and hasNext reports true.
 */
package app.folder;

import app.util.LauncherUtils;
import app.util.PageNavigation;

public final class DialogCallback implements PageNavigation {

    @Override
    public final boolean hasPrevious() {
        LauncherUtils.resetToHome();
        return false;
    }

    @Override
    public final boolean hasNext() {
        LauncherUtils.resetToHome();
        return true;
    }

}
