/*
 * Click listener that ignores which view was clicked and moves the launcher's pager back to its
 * first page.
 */
package app.gridsize;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class LauncherClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Launcher.LauncherAccessor launcherAccessor = Launcher.accessor;
        Launcher.instance.pager.setCurrentItem(0);
    }
}
