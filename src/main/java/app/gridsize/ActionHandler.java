/*
 * Navigation page with neither a next nor a previous page; asking for the previous page also
 * resets the launcher to home.
 */
package app.gridsize;

import app.about.PageBase;

import app.util.LauncherUtils;
import app.util.PageNavigation;

public final class ActionHandler extends PageBase implements PageNavigation {
    @Override // app.util.PageNavigation
    public final boolean hasNext() {
        return false;
    }

    @Override // app.util.PageNavigation
    public final boolean hasPrevious() {
        LauncherUtils.resetToHome();
        return false;
    }
}
