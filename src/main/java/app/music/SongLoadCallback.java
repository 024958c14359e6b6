/*
 * Holds the LoadSongsTask that installs it as SongAdapter's static click listener.
 */
package app.music;

public final class SongLoadCallback implements SongAdapter.ItemClickListener {
    public final MusicPlayer.LoadSongsTask loader;

    public SongLoadCallback(MusicPlayer.LoadSongsTask loader) {
        this.loader = loader;
    }
}
