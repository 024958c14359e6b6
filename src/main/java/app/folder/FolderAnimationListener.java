/*
 * Finishes a folder's slide-down exit. When the animation ends, it hides the keyboard and clears
 * FolderView.animating so hasNext may close again. It then resets to home and makes the pager
 * visible.
 */
package app.folder;

import android.view.View;
import android.view.animation.Animation;

import com.alvaria.striplauncher4.Launcher;

import app.util.LauncherUtils;

public final class FolderAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        LauncherUtils.hideKeyboard();
        FolderView.animating = false;
        LauncherUtils.resetToHome();
        Launcher.instance.pager.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
