/*
 * Page that offers no navigation beyond itself. Asking for a previous page resets the launcher to
 * home and reports none, and no next page ever exists. entries starts as an empty list.
 */
package launcher.gesture;

import java.util.ArrayList;

import app.about.PageBase;

import app.util.LauncherUtils;
import app.util.PageNavigation;

public final class GestureSettingsPanel extends PageBase implements PageNavigation
{
    public ArrayList<String> entries;

    public GestureSettingsPanel()
    {
        entries = new ArrayList<>();
    }

    @Override
    public final boolean hasPrevious()
    {
        LauncherUtils.resetToHome();

        return false;
    }

    @Override
    public final boolean hasNext()
    {
        return false;
    }
}
