/*
 * Concrete MusicPlayerLayout that keeps each music player control in a public field and returns it
 * through the matching getter. The class creates no views itself. Each field is null until
 * something assigns it, and a getter returns whatever the field holds at that moment.
 */
package app.music;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class DefaultMusicPlayerLayout extends MusicPlayerLayout {
    /**
     * Public and non-final, so they can be assigned after construction; RepeatToggleListener and
     * ShuffleToggleListener cast child 1 of the repeat and shuffle buttons to ImageView.
     */
    public RelativeLayout musicBaseView;
    public RelativeLayout previousButtonView;
    public RelativeLayout playButtonView;
    public RelativeLayout nextButtonView;
    public RelativeLayout shuffleButtonView;
    public RelativeLayout repeatButtonView;
    public RelativeLayout albumButtonView;
    public RelativeLayout songsListButtonView;
    public TextView songNameView;
    public TextView singerNameView;
    public SeekBar seekBarView;
    public TextView songStartTimeView;
    public TextView songEndTimeView;
    public EqualizerView equalizerView;
    public RelativeLayout musicSongListBackView;

    /**
     * Only calls the RelativeLayout constructor; no child views are added here.
     */
    public DefaultMusicPlayerLayout(Context context) {
        super(context);
    }

    @Override
    public RelativeLayout getPlayButtonView() {
        return playButtonView;
    }

    @Override
    public TextView getSingerNameView() {
        return singerNameView;
    }

    @Override
    public TextView getSongNameView() {
        return songNameView;
    }

    @Override
    public SeekBar getSeekBarView() {
        return seekBarView;
    }

    @Override
    public RelativeLayout getSongsListButtonView() {
        return songsListButtonView;
    }

    @Override
    public TextView getSongStartTimeView() {
        return songStartTimeView;
    }

    @Override
    public TextView getSongEndTimeView() {
        return songEndTimeView;
    }

    @Override
    public RelativeLayout getMusicBaseView() {
        return musicBaseView;
    }

    @Override
    public RelativeLayout getNextButtonView() {
        return nextButtonView;
    }

    @Override
    public RelativeLayout getPreviousButtonView() {
        return previousButtonView;
    }

    @Override
    public RelativeLayout getShuffleButtonView() {
        return shuffleButtonView;
    }

    @Override
    public RelativeLayout getRepeatButtonView() {
        return repeatButtonView;
    }

    @Override
    public RelativeLayout getAlbumButtonView() {
        return albumButtonView;
    }

    /**
     * The only getter that returns a custom view type rather than a stock widget.
     */
    @Override
    public EqualizerView getEqualizerView() {
        return equalizerView;
    }

    @Override
    public RelativeLayout getMusicSongListBackView() {
        return musicSongListBackView;
    }

}
