package app.music;

public final class SongLoadCallback implements SongAdapter.ItemClickListener {
    public final MusicPlayer.SongLoader loader;

    public SongLoadCallback(MusicPlayer.SongLoader loader) {
        this.loader = loader;
    }
}
