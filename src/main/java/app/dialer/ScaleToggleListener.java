/*
 * Shows or hides the owner fragment's settings view on each click. The change is a 500 ms scale
 * animation from or to the view's center. Nothing happens while the view is null.
 */
package app.dialer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public final class ScaleToggleListener implements View.OnClickListener {

    public final HomePanel.SettingsFragment owner;

    public ScaleToggleListener(HomePanel.SettingsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {

        if (owner.settingsView != null) {
            // Any state other than VISIBLE counts as hidden, so that click shows the view.
            if (owner.settingsView.getVisibility() != View.VISIBLE) {
                // show
                ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // Fill-after keeps the final scale once the animation ends: full size after
                // showing, zero after hiding.
                scale.setFillAfter(true);
                scale.setDuration(500);
                owner.settingsView.startAnimation(scale);
                // Visibility changes right after the animation starts, in the same order on both
                // paths.
                owner.settingsView.setVisibility(View.VISIBLE);
            } else {
                // hide
                ScaleAnimation scale = new ScaleAnimation(1, 0, 1, 0,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scale.setFillAfter(true);
                scale.setDuration(500);
                owner.settingsView.startAnimation(scale);
                owner.settingsView.setVisibility(View.GONE);
            }
        }
    }
}
