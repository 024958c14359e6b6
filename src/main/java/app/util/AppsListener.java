/*
 * Callback that LoadAppsTask calls on the main thread with the newly sorted app list.
 */
package app.util;

import java.util.List;

public interface AppsListener
{
    void onAppsLoaded(List l);
}
