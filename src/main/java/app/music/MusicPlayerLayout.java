/*
 * Abstract RelativeLayout that lists the controls a music player layout must expose, each through
 * a getter. Listeners and player code can then reach buttons, texts, the seek bar and the
 * equalizer without knowing the concrete layout.
 */
package app.music;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public abstract class MusicPlayerLayout extends RelativeLayout {
    public MusicPlayerLayout(Context context) {
        super(context);
    }

    /**
     * Buttons are typed as RelativeLayout containers; the toggle listeners cast child 1 of the
     * repeat and shuffle containers to ImageView.
     */
    public abstract RelativeLayout getPlayButtonView();
    public abstract TextView getSingerNameView();
    public abstract TextView getSongNameView();
    public abstract SeekBar getSeekBarView();
    public abstract RelativeLayout getSongsListButtonView();
    public abstract TextView getSongStartTimeView();
    public abstract TextView getSongEndTimeView();
    public abstract RelativeLayout getMusicBaseView();
    public abstract RelativeLayout getNextButtonView();
    public abstract RelativeLayout getPreviousButtonView();
    public abstract RelativeLayout getShuffleButtonView();
    public abstract RelativeLayout getRepeatButtonView();
    public abstract RelativeLayout getAlbumButtonView();
    public abstract EqualizerView getEqualizerView();
    public abstract RelativeLayout getMusicSongListBackView();
}
