/*
 * Drives one MediaPlayer over the shared LauncherState.listeners song list and mirrors its state
 * into the launcher's music layout and AppPreferences. LoadSongsTask clears the list and refills
 * it from MediaStore in the background, then builds the SongAdapter, shows the saved song and
 * prepares it without playing. playSong starts a track, loadSong prepares a track and leaves it
 * paused, and showSong only refreshes the title, artist, art and play/pause icon; all three save
 * the song name and artist. While a track plays, progressRunnable reposts itself every second to
 * update the time labels and seek bar, and pauseSong stops it, saves the position and gives up
 * audio focus. onCompletion and the static playNext and playPrevious choose the next index from
 * the repeat and shuffle settings.
 */
package app.music;

import static app.util.LauncherState.listeners;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.utils.WrapContentGridLayoutManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import app.util.AppPreferences;
import app.util.LauncherState;
import app.util.LauncherUtils;

public final class MusicPlayer implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {
        /**
         * Position in milliseconds that the next playSong or loadSong seeks to. updateProgress
         * keeps it in step with the player and resets it to 0 at the very end of a track, and
         * pauseSong saves it to the seek_timer preference.
         */
        public long playPosition;
        public final int accentColor;
        public final Context context;
        public final Activity activity;
        public final boolean equalizerEnabled;
        public final String tag;
        public Typeface typeface;
        /**
         * Index of the current song in the shared listeners list; it is not range-checked when
         * set, so each user compares it with listeners.size() first.
         */
        public int songIndex;
        /**
         * Built with the no-argument constructor, so it posts to the looper of the thread that
         * creates the player; progressRunnable runs there.
         */
        public final Handler handler = new Handler();
        /**
         * The constructor does not set mediaPlayer, audioManager or focusListener. They must be
         * assigned before any play, pause, load, seek or completion call, because those calls use
         * them without a null check.
         */
        public MediaPlayer mediaPlayer;
        public WrapContentGridLayoutManager layoutManager;
        public AudioFocusListener focusListener;
        public AudioManager audioManager;
        public SongAdapter adapter = null;
        /**
         * After each refresh it posts itself again 1000 ms later, so once scheduled it keeps
         * running until handler.removeCallbacks(progressRunnable) runs in pauseSong or
         * onStartTrackingTouch.
         */
        public final Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {
                updateProgress();
                handler.postDelayed(this,1000);
            }
        };
        public RecyclerView songsRecycler;
        public TextView emptyView;
        public final AppPreferences settings;
        /**
         * Layout resource for each row, handed to SongAdapter.
         */
        public final int itemLayout;
        public TextView titleView;
        public String title;
    public MusicPlayer(Context context, Activity activity, String title, int itemLayout, int accentColor, Typeface typeface, String tag, AppPreferences settings) {
        playPosition = 0;
        songIndex = 0;

        this.context = context;
        this.activity = activity;
        this.typeface = typeface;
        this.title = title;
        this.itemLayout = itemLayout;
        this.accentColor = accentColor;
        // Fixed to true here, so the equalizer branches in pauseSong and playSong run whenever the
        // layout has an EqualizerView.
        this.equalizerEnabled = true;
        this.tag = tag;
        this.settings = settings;
    }

    /**
     * Steps back one song, or jumps to a random index when shuffle is on and the list has songs.
     * Unlike playNext it does not wrap, so at index 0 it shows a toast and plays nothing.
     */
    public static void playPrevious(MusicPlayer mp) {

        // With an empty list the else branch runs even when shuffle is on, and it ends in one of
        // the two toasts.
        if (mp.settings.isShuffleOn() && listeners.size() > 0) {
            // LauncherUtils.randomInt draws the index; the checks below play it only when it falls
            // inside the list.
            int index = LauncherUtils.randomInt(listeners.size());
            if(index <= listeners.size() && index >= 0) {
                mp.songIndex = index;
                mp.playPosition = 0;
                if (listeners.size() > 0) {
                    if (mp.songIndex < listeners.size()) {
                        mp.playSong(mp.context, mp.songIndex, listeners);
                        mp.settings.setSongIndex(mp.songIndex);
                    }
                }
            }
        }
        else {
            // Example: at index 3 of 10 songs this plays index 2 from its start; at index 0 it
            // shows the "no previous song" toast instead.
            if(mp.songIndex - 1 >= 0) {
                if (listeners.size() > 0) {
                    mp.songIndex--;
                    mp.playPosition = 0;
                    mp.settings.setSongIndex(mp.songIndex);
                    mp.playSong(mp.context, mp.songIndex, listeners);
                } else Toast.makeText(mp.context, mp.context.getResources().getString(R.string.Nosongtoplay), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mp.context, mp.context.getResources().getString(R.string.Noprevioussongtoplay), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Moves to the next song, or picks a random index when shuffle is on; without shuffle it wraps
     * from the last song back to index 0.
     */
    public static void playNext(MusicPlayer mp) {
        if (mp.settings.isShuffleOn() && listeners.size() > 0) {
            int index = LauncherUtils.randomInt(listeners.size());
            if (index <= listeners.size() && index >= 0) {
                mp.songIndex = index;
                mp.playPosition = 0;
                if (listeners.size() > 0) {
                    if (mp.songIndex < listeners.size()) {
                        mp.playSong(mp.context, mp.songIndex, listeners);
                    }
                }
            }
        } else {
            // Example: with 5 songs, index 3 advances to 4; at index 4 the test 4 + 1 < 5 fails
            // and the else branch restarts at index 0.
            if(mp.songIndex + 1 < listeners.size()) {
                mp.songIndex += 1;
                mp.playPosition = 0;
                if (listeners.size() > 0 && mp.songIndex >= 0) { // Check if songIndex is non-negative
                    mp.playSong(mp.context, mp.songIndex, listeners);
                } else {
                    Toast.makeText(mp.context, mp.context.getResources().getString(R.string.Nosongtoplaynext), Toast.LENGTH_SHORT).show();
                }
            } else {
                // The wrap to index 0 happens only when the list has songs; otherwise a toast says
                // there is nothing to play next.
                if (listeners.size() > 0) {
                    mp.songIndex = 0;
                    mp.playPosition = 0;
                    mp.settings.setSongIndex(mp.songIndex);
                    mp.playSong(mp.context, mp.songIndex, listeners);
                } else Toast.makeText(mp.context, mp.context.getResources().getString(R.string.Nosongtoplaynext), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads the player's duration and position, keeps playPosition in step, and posts the update
     * of the time labels and seek bar to the UI thread. With no player it does nothing.
     */
    public final void updateProgress() {
        if (mediaPlayer != null) {
            long duration = mediaPlayer.getDuration();
            long position = mediaPlayer.getCurrentPosition();
            // A position equal to the duration means the track has finished, so the saved position
            // goes back to 0 and the next start or seek begins at the top.
            if (duration == position) {
                playPosition = 0;
            } else {
                playPosition = position;
            }
            // Progress in percent, computed from whole seconds
            int progress = (int) ((double) (int) (playPosition / 1000) / (int) (duration / 1000) * 100);
            // The views are set through runOnUiThread. duration is captured now, but the
            // playPosition field is read when the posted Runnable runs.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    LauncherState.components.musicLayout.getSongEndTimeView().setText(LauncherUtils.formatDuration(duration));
                    LauncherState.components.musicLayout.getSongStartTimeView().setText(LauncherUtils.formatDuration(playPosition));
                    LauncherState.components.musicLayout.getSeekBarView().setProgress(progress);
                }
            });


        }
    }

    /**
     * Pauses playback and puts the UI into its paused state.
     */
    public final void pauseSong() {
        // Saved before pausing, as the millisecond position last recorded by updateProgress,
        // narrowed to int; onCompletion reads it back when it restores a paused song.
        settings.putInt(R.string.pref_key__seek_timer, (int) playPosition);

        mediaPlayer.pause();
        if (this.equalizerEnabled) {
            if (LauncherState.components.musicLayout.getEqualizerView() != null) {
                EqualizerView equalizerView = LauncherState.components.musicLayout.getEqualizerView();
                // Sets the EqualizerView's stopped flag and clears shouldResume; playSong calls
                // start() on it again.
                equalizerView.stopped = true;
                equalizerView.shouldResume = false;
            }
        }
        // Stops the once-a-second progress updates, so the labels hold the paused position.
        handler.removeCallbacks(progressRunnable);
        // The icon is the first child of the first child of the play button view; it switches to
        // the play image, and LauncherUtils.addWord gets the play string.
        if (LauncherState.components.musicLayout.getPlayButtonView().getChildAt(0) != null) {
            RelativeLayout bLayout = (RelativeLayout) LauncherState.components.musicLayout.getPlayButtonView().getChildAt(0);

            if (bLayout != null) {
                ImageView cardImageIndex = (ImageView) bLayout.getChildAt(0);
                cardImageIndex.setImageResource(R.drawable.play);
                LauncherUtils.addWord(cardImageIndex, R.string.play);
            }
        }
        // Gives back the audio focus that playSong requested with the same listener.
        audioManager.abandonAudioFocus(focusListener);
    }

    /**
     * Requests audio focus, loads the song's URI into the reset player, starts it and seeks to
     * playPosition, then refreshes the art, text and icon. Player errors and a bad index are
     * caught and only printed.
     */
    public final void playSong(Context context, int position, ArrayList<Song> listeners) {
        try {
            // Playback goes ahead only when the request returns 1; any other result returns with
            // the player and UI unchanged.
            int focusResult = audioManager.requestAudioFocus(focusListener, 3, 1);
            boolean focusGranted = focusResult == 1;
            if (!focusGranted) { return; }

            Uri musicUri;
            int songNumber = position;
            // The audio URI lives in the Song's albumArtUri field, which LoadSongsTask sets to the
            // track's MediaStore content URI. A song without one falls back to the first song,
            // played from its start.
            if (listeners.get(position).albumArtUri != null) {
                musicUri = listeners.get(position).albumArtUri;
            } else {
                musicUri = listeners.get(0).albumArtUri;
                playPosition = 0;
                songNumber = 0;
            }

            // MediaPlayer accepts these calls only in this order: reset before setDataSource, and
            // prepare before start. prepare is synchronous and blocks the calling thread until the
            // source is ready.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this.context, musicUri);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Seeking after start resumes at the saved playPosition, which is 0 for a new track
            // chosen by playNext, playPrevious or onCompletion.
            mediaPlayer.seekTo((int) playPosition);
            if (LauncherState.components.musicLayout.getPlayButtonView().getChildAt(0) != null) {
                RelativeLayout bLayout = (RelativeLayout) LauncherState.components.musicLayout.getPlayButtonView().getChildAt(0);

                if (bLayout != null) {
                    ImageView cardImageIndex = (ImageView) bLayout.getChildAt(0);
                    cardImageIndex.setImageResource(R.drawable.pause);
                    LauncherUtils.addWord(cardImageIndex, R.string.pause);
                }
            }

            // Art is read from LauncherState.listeners and the text from the list passed in; every
            // call in this class passes that same shared list.
            if (songNumber < LauncherState.listeners.size()) {
                loadAlbumArt(context, LauncherState.listeners.get(songNumber));
            }
            LauncherState.components.musicLayout.getSongNameView().setText(listeners.get(songNumber).title);
            LauncherState.components.musicLayout.getSingerNameView().setText(listeners.get(songNumber).artist);
            // Starts the progress updates 100 ms from now.
            scheduleProgressUpdate();
            settings.setTempSongName(listeners.get(songNumber).title);
            settings.setTempArtistName(listeners.get(songNumber).artist);

            settings.setSongIndex(songNumber);
            // Called after each successful load here, in loadSong and in LoadSongsTask;
            // onCompletion branches on the pref_key__is_play_song_completed preference.
            settings.setPlaySongCompleted();
            if (this.equalizerEnabled) {
                if (LauncherState.components.musicLayout.getEqualizerView() != null) {
                    LauncherState.components.musicLayout.getEqualizerView().start();
                }
            }
        } catch (IllegalArgumentException | IllegalStateException | IOException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }


    /**
     * Follows the same loading steps as playSong, but without the audio focus request, and ends
     * paused at playPosition with the play icon shown. A null list is ignored.
     */
    public final void loadSong(Context context, int position, ArrayList<Song> listeners) {
        if (listeners != null) {
            try {
                Uri musicUri;
                if (listeners.get(position).albumArtUri != null) {
                    musicUri = listeners.get(position).albumArtUri;
                } else {
                    musicUri = listeners.get(0).albumArtUri;
                    playPosition = 0;
                    position = 0;
                }
                mediaPlayer.reset();
                mediaPlayer.setDataSource(context, musicUri);
                mediaPlayer.prepare();
                // Starting, seeking and pausing at once leaves the player paused at playPosition,
                // not just prepared.
                mediaPlayer.start();
                mediaPlayer.seekTo((int) playPosition);
                mediaPlayer.pause();
                // If the art fails, including an index missing from LauncherState.listeners, the
                // album button shows the music_node image.
                try {
                    loadAlbumArt(context, LauncherState.listeners.get(position));
                } catch (Exception e) {
                    RelativeLayout bLayout = (RelativeLayout) LauncherState.components.musicLayout.getAlbumButtonView().getChildAt(0);
                    ImageView cardImageIndex = (ImageView) bLayout.getChildAt(0);
                    cardImageIndex.setImageResource(R.drawable.music_node);
                }
                // This assumes the play button view already holds its child layout and icon;
                // playSong and showSong check for them first.
                RelativeLayout bLayout = (RelativeLayout) LauncherState.components.musicLayout.getPlayButtonView().getChildAt(0);
                ImageView cardImageIndex = (ImageView) bLayout.getChildAt(0);
                cardImageIndex.setImageResource(R.drawable.play);
                LauncherUtils.addWord(cardImageIndex, R.string.play);
                LauncherState.components.musicLayout.getSongNameView().setText(listeners.get(position).title);
                LauncherState.components.musicLayout.getSingerNameView().setText(listeners.get(position).artist);
                settings.setTempSongName(listeners.get(position).title);
                settings.setTempArtistName(listeners.get(position).artist);

                settings.setSongIndex(position);
                settings.setPlaySongCompleted();
            } catch (IllegalArgumentException | IllegalStateException | IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the song's art as a round image on the album button, or the music_node image when no
     * bitmap can be had. Any exception, and an OutOfMemoryError, ends in that image, and nothing
     * is set when the ImageView is missing.
     */
    public final void loadAlbumArt(Context context, Song song) {
        RelativeLayout bLayout = null;
        ImageView cardImageIndex = null;
        if (LauncherState.components.musicLayout.getAlbumButtonView().getChildAt(0) != null) {
            bLayout = (RelativeLayout) LauncherState.components.musicLayout.getAlbumButtonView().getChildAt(0);
        }
        if (bLayout != null) {
            cardImageIndex = (ImageView) bLayout.getChildAt(0);
        }
        // Album art provider URI, used below API 29, where art is looked up by album id.
        Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
        try {
            Bitmap bitmap;
            // From API 29 the thumbnail comes straight from the song's content URI at 96×96. Older
            // versions decode the album's art by albumId, which only the pre-29 branch of
            // LoadSongsTask fills in.
            if (Build.VERSION.SDK_INT >= 29) {
                 bitmap = context.getContentResolver().loadThumbnail(song.albumArtUri, new Size(96, 96), null);
            } else  {
                Uri uri = ContentUris.withAppendedId(sArtworkUri, song.albumId);
                 bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri));
            }

            // A decoded bitmap is clipped to a circle by CircularBitmapDrawable; a null result
            // shows music_node instead.
            if (bitmap != null) {
                CircularBitmapDrawable drawable = new CircularBitmapDrawable(bitmap);
                if (cardImageIndex != null) {
                    cardImageIndex.setImageDrawable(drawable);
                }
            } else {
                if (cardImageIndex != null) {
                    cardImageIndex.setImageResource(R.drawable.music_node);
                }
            }

        } catch (FileNotFoundException exception) {
            if (cardImageIndex != null) {
                cardImageIndex.setImageResource(R.drawable.music_node);
            }
        } catch (OutOfMemoryError exception) {
            if (cardImageIndex != null) {
                cardImageIndex.setImageResource(R.drawable.music_node);
            }
        } catch (Exception e) {
            if (cardImageIndex != null) {
                cardImageIndex.setImageResource(R.drawable.music_node);
            }
        }
    }

    /**
     * Refreshes the title, artist, art, play/pause icon and progress for one song without changing
     * playback. It does nothing for a null or empty list or a position past the end.
     */
    public final void showSong(Context context, int position, ArrayList<Song> listeners) {
        try {
            if (listeners != null) {
                if (listeners.size() > 0) {
                    if (position < listeners.size()) {
                        LauncherState.components.musicLayout.getSongNameView().setText(listeners.get(position).title);
                        LauncherState.components.musicLayout.getSingerNameView().setText(listeners.get(position).artist);
                        settings.setTempSongName(listeners.get(position).title);
                        settings.setTempArtistName(listeners.get(position).artist);

                        loadAlbumArt(context, LauncherState.listeners.get(position));
                        // The icon follows the player's real state: pause while playing, and play
                        // otherwise, including when there is no player.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            if (LauncherState.components.musicLayout.getPlayButtonView().getChildAt(0) != null) {
                                RelativeLayout bLayout = (RelativeLayout) LauncherState.components.musicLayout.getPlayButtonView().getChildAt(0);

                                if (bLayout != null) {
                                    ImageView cardImageIndex = (ImageView) bLayout.getChildAt(0);
                                    cardImageIndex.setImageResource(R.drawable.pause);
                                    LauncherUtils.addWord(cardImageIndex, R.string.pause);
                                }
                            }
                        } else {
                            if (LauncherState.components.musicLayout.getPlayButtonView().getChildAt(0) != null) {
                                RelativeLayout bLayout = (RelativeLayout) LauncherState.components.musicLayout.getPlayButtonView().getChildAt(0);

                                if (bLayout != null) {
                                    ImageView cardImageIndex = (ImageView) bLayout.getChildAt(0);
                                    cardImageIndex.setImageResource(R.drawable.play);
                                    LauncherUtils.addWord(cardImageIndex, R.string.play);
                                }
                            }
                        }

                        // The bar is reset to 0 with a range of 0–100, matching the percent that
                        // updateProgress then writes from the player's actual position.
                        LauncherState.components.musicLayout.getSeekBarView().setProgress(0);
                        LauncherState.components.musicLayout.getSeekBarView().setMax(100);
                        updateProgress();
                    }
                }
            }
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Dragging does not seek as it goes; the seek happens once, when the touch ends.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the progress updates so they cannot move the thumb while the user drags it.
        handler.removeCallbacks(progressRunnable);
    }


    @Override
    public final void onCompletion(MediaPlayer player) {
            if (settings.getBoolean(R.string.pref_key__is_play_song_completed, false)) {
                if (settings.isRepeatOn()) {
                    if (listeners.size() > 0) {
                        if (songIndex < listeners.size()) {
                            playPosition = 0;
                            settings.setSongIndex(songIndex);
                            playSong(context.getApplicationContext(), songIndex, listeners);
                        }
                    }

                } else {
                    // Shuffle is checked only when repeat is off, so repeat wins when both are on.
                    if (settings.isShuffleOn()) {
                        int index = LauncherUtils.randomInt(listeners.size());
                        if (index >= 0) {
                            songIndex = index;
                            playPosition = 0;
                        if (listeners.size() > 0) {
                                if (songIndex < listeners.size()) {
                                    playSong(context.getApplicationContext(), songIndex, listeners);
                                    settings.setSongIndex(songIndex);
                                }
                            }
                        }
                    } else {
                        // Example: with 4 songs, finishing index 1 plays index 2; finishing index
                        // 3 gives 4, which is out of range, so the list goes back to index 0.
                        songIndex = songIndex + 1;
                        if (songIndex < 0 || songIndex >= listeners.size()) {
                            // After the last song, the first song is loaded, shown and then
                            // paused, not played; pauseSong also saves position 0 and gives up
                            // audio focus.
                            songIndex = 0;
                            playPosition = 0;
                            LauncherState.components.musicLayout.getSeekBarView().setProgress(0);
                            if (songIndex >= 0 && songIndex < listeners.size()) {
                                loadSong(context.getApplicationContext(), songIndex, listeners);
                                settings.setSongIndex(songIndex);
                                showSong(context, songIndex, listeners);
                                pauseSong();
                            }
                        } else {
                            playPosition = 0;
                            settings.setSongIndex(songIndex);
                            playSong(context.getApplicationContext(), songIndex, listeners);
                        }
                    }
                }

            } else {
                if (!mediaPlayer.isPlaying()) {
                    // Restores the position saved by pauseSong, so loadSong seeks to it.
                    playPosition = settings.getInt(R.string.pref_key__seek_timer, 0);
                    if (songIndex >= 0 && songIndex < listeners.size()) {
                        settings.setSongIndex(songIndex);
                        loadSong(context.getApplicationContext(), songIndex, listeners);
                    }
                }
            }

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_MEDIA_AUDIO},
                        23);
            } else {
                int duration = mediaPlayer.getDuration();
                // LauncherUtils.percentOf turns the bar's 0–100 value and the duration into the
                // target position. The local variable shadows the playPosition field, which
                // updateProgress refreshes afterwards.
                int playPosition = LauncherUtils.percentOf(seekBar.getProgress(), duration);
                mediaPlayer.seekTo(playPosition);
                // A playing track restarts the updates that onStartTrackingTouch stopped; a paused
                // one gets one refresh so the labels match the new position.
                if (mediaPlayer.isPlaying()) {
                    scheduleProgressUpdate();
                } else {
                    updateProgress();
                }
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        23);
            } else {
                int duration = mediaPlayer.getDuration();
                int playPosition = LauncherUtils.percentOf(seekBar.getProgress(), duration);
                mediaPlayer.seekTo(playPosition);
                if (mediaPlayer.isPlaying()) {
                    scheduleProgressUpdate();
                } else {
                    updateProgress();
                }
            }
        } else {
            int duration = mediaPlayer.getDuration();
            int playPosition = LauncherUtils.percentOf(seekBar.getProgress(), duration);
            mediaPlayer.seekTo(playPosition);
            if (mediaPlayer.isPlaying()) {
                scheduleProgressUpdate();
            } else {
                updateProgress();
            }
        }
    }

    /**
     * Posts progressRunnable once after 100 ms; from then on it repeats itself every second.
     */
    public final void scheduleProgressUpdate() {
        handler.postDelayed(progressRunnable, 100);
    }

    /**
     * Rebuilds the shared song list from MediaStore off the UI thread, then fills the recycler and
     * prepares the saved song. filter is only handed on to SongAdapter.
     */
    public final class LoadSongsTask extends AsyncTask<Void, Void, Void> {
        public final MusicPlayer musicView = MusicPlayer.this;
        public Context context;
        public String filter;

        public LoadSongsTask(Context context, String filter) {
            this.context = context;
            this.filter = filter;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    pauseSong();
                }
            }
            listeners.clear();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The query and the columns read depend on the API level. Only the branch below API 29
            // reads artist and album id; on newer versions this task does not set those Song
            // fields.
            int adjustedSdk = Build.VERSION.SDK_INT;

            if(adjustedSdk >= 30) { // Android 11 and newer
                // Any exception in this branch is swallowed, and the list keeps whatever songs
                // were added before it.
                try {
                    Uri uri = MediaStore.Audio.Media.getContentUri("external_primary");

                    //Projection with only columns of our interest
                    final String[] projection =
                            new String[]{
                                    MediaStore.Audio.AudioColumns._ID,
                                    MediaStore.Audio.AudioColumns.TITLE,
                                    MediaStore.Audio.AudioColumns.DURATION,
                            };

                    Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

                    // moveToFirst fails on an empty result, so no Song is added and the list stays
                    // empty.
                    if (cursor != null && cursor.moveToFirst()) {
                        int idIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
                        int titleIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE);
                        int durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION);

                        do {
                            long id = cursor.getLong(idIndex);
                            // Each branch stores the track's content URI, built from its _ID, in
                            // albumArtUri. playSong and loadSong play from it, and loadAlbumArt
                            // takes thumbnails from it on API 29+.
                            Uri musicUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                            String songTitle = cursor.getString(titleIndex);
                            int songDuration = cursor.getInt(durationIndex);
                            Song song = new Song();
                            song.albumArtUri = musicUri;
                            song.title = songTitle;
                            song.duration = songDuration;
                            listeners.add(song);
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception ex) {
                }
            }
            else if (adjustedSdk == 29) { // Android 10
                // API 29 reads DISPLAY_NAME into the title, while the other branches read TITLE.
                Uri uri = MediaStore.Audio.Media.getContentUri("external");
                //Projection with only columns of our interest
                final String[] projection =
                        new String[]{
                                MediaStore.Audio.AudioColumns._ID, MediaStore.Audio.AudioColumns.DISPLAY_NAME, MediaStore.Audio.AudioColumns.DURATION
                        };

                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex returns -1 for a missing column, unlike the
                    // getColumnIndexOrThrow calls in the branch above.
                    int idIndex = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
                    int titleIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME);
                    int durationIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION);

                    do {
                        long id = cursor.getLong(idIndex);
                        Uri musicUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                        String songTitle = cursor.getString(titleIndex);
                        int songDuration = cursor.getInt(durationIndex);
                        Song song = new Song();
                        song.albumArtUri = musicUri;
                        song.title = songTitle;
                        song.duration = songDuration;
                        listeners.add(song);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            }

            else {
                // Below API 29 the default external audio URI is queried, with artist and album id
                // added to the projection.
                Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                //Projection with only columns of our interest
                final String[] projection =
                        new String[]{
                                MediaStore.Audio.AudioColumns.TITLE, MediaStore.Audio.AudioColumns._ID, MediaStore.Audio.AudioColumns.ARTIST, MediaStore.Audio.AudioColumns.DURATION, MediaStore.Audio.AudioColumns.ALBUM_ID
                        };

                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    int titleIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE);
                    int idIndex = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
                    int artistIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST);
                    int durationIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION);
                    int albumIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID);

                    do {
                        long id = cursor.getLong(idIndex);
                        Uri musicUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                        String songTitle = cursor.getString(titleIndex);
                        String artistName = cursor.getString(artistIndex);
                        int songDuration = cursor.getInt(durationIndex);
                        long albumId = cursor.getLong(albumIndex);
                        Song song = new Song();
                        song.albumArtUri = musicUri;
                        song.albumId = albumId;
                        song.title = songTitle;
                        song.artist = artistName;
                        song.duration = songDuration;
                        //Adding a single song to listeners list
                        listeners.add(song);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            if (songsRecycler != null) {
                songsRecycler.setVisibility(View.VISIBLE);
            }
            if (listeners.size() > 0) {
                if (songsRecycler != null) {
                    emptyView.setVisibility(View.GONE);
                    songsRecycler.setVisibility(View.VISIBLE);
                    //Renders the list of songs on list view
                    adapter = new SongAdapter(MusicPlayer.this.context, listeners, itemLayout, filter, typeface);
                    songsRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    // A saved index past the end of a shorter list falls back to the first song.
                    if (songIndex < listeners.size()) {
                        showSong(context, songIndex, listeners);
                        settings.setSongIndex(songIndex);
                    } else {
                        songIndex = 0;
                        showSong(context, songIndex, listeners);
                        settings.setSongIndex(songIndex);
                    }
                }
            } else {
                if (emptyView != null && songsRecycler != null) {
                    songsRecycler.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            if (adapter != null) {
                // SongAdapter.clickListener is static, so this callback, holding this task,
                // replaces any earlier one for all adapters.
                SongAdapter.clickListener = new SongLoadCallback(this);
            }

            // Prepare the current song without starting playback
            if (listeners.size() > 0) {
                Context playerContext = MusicPlayer.this.context;
                int index = songIndex;
                int songNumber = 0;
                try {
                    // A song without a URI falls back to the first song at position 0. songNumber
                    // records which song was actually loaded, so the text, art and saved index
                    // match it.
                    Uri musicUri = listeners.get(index).albumArtUri;
                    if (musicUri == null) {
                        playPosition = 0;
                        musicUri = listeners.get(0).albumArtUri;
                    } else {
                        songNumber = index;
                    }
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(playerContext, musicUri);
                    // start is never called and no audio focus is requested, so the player is left
                    // prepared and seeked to playPosition.
                    mediaPlayer.prepare();
                    mediaPlayer.seekTo((int) playPosition);
                    if (songNumber < listeners.size()) {
                        loadAlbumArt(playerContext, listeners.get(songNumber));
                    }
                    LauncherState.components.musicLayout.getSongNameView().setText(listeners.get(songNumber).title);
                    LauncherState.components.musicLayout.getSingerNameView().setText(listeners.get(songNumber).artist);
                    updateProgress();
                    settings.setTempSongName(listeners.get(songNumber).title);
                    settings.setTempArtistName(listeners.get(songNumber).artist);
                    settings.setSongIndex(songNumber);
                    settings.setPlaySongCompleted();
                } catch (IllegalArgumentException | IllegalStateException | IOException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
