/*
 * A page whose back navigation resets the launcher to home and reports no previous page, and which
 * never offers a next page.
 */
package iconpicker;

import app.about.PageBase;

import app.util.LauncherUtils;
import app.util.PageNavigation;

public final class AlwaysOffSetting extends PageBase implements PageNavigation {
    public AlwaysOffSetting() {
        super();
    }

    @Override
    public boolean hasPrevious() {
        LauncherUtils.resetToHome();
        return false;
    }

    @Override
    public boolean hasNext() {
        return false;
    }
}
