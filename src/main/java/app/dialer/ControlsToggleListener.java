/*
 * Shows or hides the owner fragment's music player controls on each click. Each change plays a 500
 * ms translate animation. The shuffle and repeat buttons in the shared
 * HomePanel.pageViews.musicLayout follow the same visibility, so the three stay in step. Nothing
 * happens while the player view is null.
 */
package app.dialer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class ControlsToggleListener implements View.OnClickListener {

    public final HomePanel.MusicFragment owner;

    public ControlsToggleListener(HomePanel.MusicFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // The player view may be absent, and every step below uses it.
        if (owner.musicPlayer != null) {
            // Any state other than VISIBLE, whether INVISIBLE or GONE, counts as hidden, so that
            // click shows the controls.
            if (owner.musicPlayer.getVisibility() != View.VISIBLE) {
                // show controls to user
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                // The animation runs once, with no repeats.
                translateAnimation.setDuration(500);
                translateAnimation.setRepeatCount(0);
                translateAnimation.setRepeatMode(0);
                owner.musicPlayer.startAnimation(translateAnimation);

                HomePanel.pageViews.musicLayout.getShuffleButtonView().setVisibility(View.VISIBLE);
                HomePanel.pageViews.musicLayout.getRepeatButtonView().setVisibility(View.VISIBLE);
                // Visibility is set after the animation starts. The shuffle and repeat buttons
                // change first, in the same order as on hide.
                owner.musicPlayer.setVisibility(View.VISIBLE);
            } else {
                // hide controls
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                translateAnimation.setDuration(500);
                translateAnimation.setRepeatCount(0);
                translateAnimation.setRepeatMode(0);
                owner.musicPlayer.startAnimation(translateAnimation);
                HomePanel.pageViews.musicLayout.getShuffleButtonView().setVisibility(View.GONE);
                HomePanel.pageViews.musicLayout.getRepeatButtonView().setVisibility(View.GONE);
                // GONE rather than INVISIBLE lets the layout reclaim the player's space.
                owner.musicPlayer.setVisibility(View.GONE);
            }
        }
    }
}
