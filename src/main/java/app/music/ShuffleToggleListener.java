package app.music;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.alvaria.striplauncher4.Launcher;

/**
 * Flips the player's shuffle setting on each click and tints the shuffle icon to match: white when
 * turning it off, the launcher theme color when turning it on.
 */
public final class ShuffleToggleListener implements View.OnClickListener {
    public final MusicPlayer player;
    public final DefaultMusicPlayerLayout views;

    @Override
    public void onClick(View view) {
        // The icon must be an ImageView at child 1 of the shuffle button, and the theme color must
        // be hex digits without '#', since Color.parseColor receives it with one added.
        if (player.settings.isShuffleOn()) {
            ((ImageView)views.getShuffleButtonView().getChildAt(1)).setColorFilter(Color.WHITE);
            player.settings.setShuffleOn(false);
        } else {
            ((ImageView)views.getShuffleButtonView().getChildAt(1)).setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()));
            player.settings.setShuffleOn(true);
        }
    }

    public ShuffleToggleListener(MusicPlayer player, DefaultMusicPlayerLayout views) {
        this.player = player;
        this.views = views;
    }
}
