/*
 * Returns the launcher's shared ViewPager to its first page on click.
 */
package app.dialer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alvaria.striplauncher4.Launcher;

public final class ResetPageListener implements View.OnClickListener {

    public final HomePanel owner;

    public ResetPageListener(HomePanel helper) {
        owner = helper;
    }

    @Override
    public void onClick(View v) {
        ViewPager pager = Launcher.instance.pager;
        // The pager may not exist yet, and the click is then ignored.
        if (pager == null) {
            return;
        }

        pager.setCurrentItem(0);
    }
}
