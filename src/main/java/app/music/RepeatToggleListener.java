/*
 * Flips the player's repeat setting on each click and tints the repeat icon to match: white when
 * turning it off, the launcher theme color when turning it on.
 */
package app.music;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.alvaria.striplauncher4.Launcher;

public final class RepeatToggleListener implements View.OnClickListener {
    public final MusicPlayer player;
    public final DefaultMusicPlayerLayout views;

    @Override
    public void onClick(View view) {
        // The icon must be an ImageView at child 1 of the repeat button, and the theme color must
        // be hex digits without '#', since Color.parseColor receives it with one added.
        if (player.settings.isRepeatOn()) {
            ((ImageView)views.getRepeatButtonView().getChildAt(1)).setColorFilter(Color.WHITE);
            player.settings.setRepeatOn(false);
        } else {
            ((ImageView)views.getRepeatButtonView().getChildAt(1)).setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()));
            player.settings.setRepeatOn(true);
        }
    }

    public RepeatToggleListener(MusicPlayer player, DefaultMusicPlayerLayout views) {
        this.player = player;
        this.views = views;
    }
}
