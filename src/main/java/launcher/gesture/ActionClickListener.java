/*
 * Click listener that closes the launcher's current screen. CLOSE_ACTION and DISMISS_ACTION are
 * shared instances carrying action codes 0 and 1. Every code, including unlisted ones, ends in
 * Launcher.instance.popScreen().
 */
package launcher.gesture;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

public final class ActionClickListener implements View.OnClickListener
{
    public static final ActionClickListener
            CLOSE_ACTION = new ActionClickListener(0),
            DISMISS_ACTION = new ActionClickListener(1);

    public final int action;

    public ActionClickListener(final int action)
    {
        this.action = action;
    }

    @Override
    public void onClick(View view)
    {
        switch (action)
        {
            case 0:
                Launcher.instance.popScreen();
                break;

            default:
                Launcher.instance.popScreen();
                break;
        }
    }
}
