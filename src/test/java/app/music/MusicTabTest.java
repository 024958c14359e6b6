package app.music;

import static app.dialer.PanelTestSupport.click;
import static app.dialer.PanelTestSupport.idle;
import static app.dialer.PanelTestSupport.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.LauncherTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import app.dialer.HomePanel;
import app.util.LauncherState;

@RunWith(RobolectricTestRunner.class)
public class MusicTabTest {
    static final String[] TITLES = {"First song", "Second song", "Third song"};

    /** The device's MediaStore audio table, as the content resolver serves it. */
    public static final class SongsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < TITLES.length; i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    String column = projection[c];
                    row[c] = column.equals(MediaStore.Audio.Media._ID) ? (Object) (i + 1L)
                            : column.equals(MediaStore.Audio.Media.DURATION) ? (Object) 180000 : TITLES[i];
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    Context context;
    MusicPlayerLayout layout;

    @Before
    public void songs() {
        context = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(SongsProvider.class, "media");
        for (long id = 1; id <= TITLES.length; id++) {
            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(180000, 0));
        }
    }

    Launcher start(boolean granted) {
        if (granted) {
            shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        }
        Launcher launcher = LauncherTestSupport.startBehindCheck();
        idle();
        openTab(launcher, 0, HomePanel.MusicFragment.class);
        layout = LauncherState.components.musicLayout;
        return launcher;
    }

    String songName() {
        return layout.getSongNameView().getText().toString();
    }

    @Test
    public void playAsksForTheStoragePermissionAndResult23ListsTheSongs() {
        Launcher launcher = start(false);
        assertEquals(0, LauncherState.listeners.size());
        click(layout.getPlayButtonView());
        assertEquals(23, shadowOf(launcher).getLastRequestedPermission().requestCode);
        assertFalse(launcher.musicPlayer.mediaPlayer.isPlaying());
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        launcher.onRequestPermissionsResult(23, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, new int[]{0});
        idle();
        assertEquals(3, LauncherState.listeners.size());
        assertEquals(3, launcher.musicPlayer.songsRecycler.getAdapter().getItemCount());
        assertEquals("First song", songName());
    }

    @Test
    public void startingLeavesAudioFocusToOtherApps() {
        Launcher launcher = start(true);
        AudioManager audio = (AudioManager) launcher.getSystemService(Context.AUDIO_SERVICE);
        assertNull(shadowOf(audio).getLastAudioFocusRequest());
    }

    @Test
    public void playButtonPlaysAndPauses() {
        Launcher launcher = start(true);
        click(layout.getPlayButtonView());
        assertTrue(launcher.musicPlayer.mediaPlayer.isPlaying());
        click(layout.getPlayButtonView());
        assertFalse(launcher.musicPlayer.mediaPlayer.isPlaying());
    }

    @Test
    public void nextAndPreviousChangeTheSong() {
        Launcher launcher = start(true);
        int index = launcher.musicPlayer.songIndex;
        click(layout.getNextButtonView());
        assertEquals(TITLES[(index + 1) % 3], songName());
        click(layout.getPreviousButtonView());
        assertEquals(TITLES[index == 2 ? 0 : index], songName());
    }

    @Test
    public void repeatReplaysAndShuffleIsStored() {
        Launcher launcher = start(true);
        MusicPlayer player = launcher.musicPlayer;
        click(layout.getShuffleButtonView());
        assertTrue(player.settings.isShuffleOn());
        click(layout.getShuffleButtonView());
        click(layout.getRepeatButtonView());
        assertTrue(player.settings.isRepeatOn());
        click(layout.getPlayButtonView());
        int index = player.songIndex;
        player.onCompletion(player.mediaPlayer);
        assertEquals(TITLES[index], songName());
        click(layout.getRepeatButtonView());
        player.onCompletion(player.mediaPlayer);
        assertEquals(index + 1 < 3 ? TITLES[index + 1] : TITLES[0], songName());
    }

    @Test
    public void shuffleGoesOnWhenTheOnlySongEnds() {
        Launcher launcher = start(true);
        MusicPlayer player = launcher.musicPlayer;
        LauncherState.listeners.subList(1, TITLES.length).clear();
        click(layout.getShuffleButtonView());
        click(layout.getPlayButtonView());
        player.mediaPlayer.pause();
        player.onCompletion(player.mediaPlayer);
        boolean playing = player.mediaPlayer.isPlaying();
        click(layout.getShuffleButtonView());
        assertTrue(playing);
    }

    @Test
    public void songListOpensAndATappedSongPlaysAndClosesIt() {
        Launcher launcher = start(true);
        click(layout.getSongsListButtonView());
        assertEquals(View.VISIBLE, layout.getMusicSongListBackView().getVisibility());
        RecyclerView list = launcher.musicPlayer.songsRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        click(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("Third song", songName());
        assertTrue(launcher.musicPlayer.mediaPlayer.isPlaying());
        assertEquals(View.GONE, layout.getMusicSongListBackView().getVisibility());
    }

    @Test
    public void seekBarMovesThePlayback() {
        Launcher launcher = start(true);
        click(layout.getPlayButtonView());
        SeekBar seekBar = layout.getSeekBarView();
        seekBar.setProgress(50);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idle();
        assertEquals(90000, launcher.musicPlayer.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void losingAudioFocusPauses() {
        Launcher launcher = start(true);
        click(layout.getPlayButtonView());
        AudioManager audio = (AudioManager) launcher.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(launcher.musicPlayer.mediaPlayer.isPlaying());
    }
}
