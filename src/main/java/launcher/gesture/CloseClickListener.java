/*
 * Stateless click listener that pops the launcher's current screen whenever the clicked view is
 * tapped.
 */
package launcher.gesture;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class CloseClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(final View view)
    {
        Launcher.instance.popScreen();
    }
}
