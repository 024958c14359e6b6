/*
 * Pauses the given MusicPlayer when audio focus is lost, whether briefly or for good, but only if
 * its MediaPlayer is playing.
 */
package app.music;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MusicPlayer player;
    @Override
    public void onAudioFocusChange(int focusChange) {
        // Focus gain and can-duck losses fall to default and do nothing, so playback is never
        // resumed or lowered here.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (player.mediaPlayer.isPlaying()) {
                    player.pauseSong();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (player.mediaPlayer.isPlaying()) {
                    player.pauseSong();
                }
                break;
            default:
                break;
        }
    }

    public AudioFocusListener(MusicPlayer player) {
        this.player = player;
    }
}
