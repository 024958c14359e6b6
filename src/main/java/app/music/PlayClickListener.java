/*
 * Toggles playback on click once audio read permission is in place: a playing player is paused,
 * otherwise the song at player.songIndex in LauncherState.listeners is started. A missing
 * permission is requested with code 23 instead, and the click does nothing more.
 */
package app.music;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.alvaria.striplauncher4.R;

import androidx.core.content.ContextCompat;

import app.util.LauncherState;

public final class PlayClickListener implements View.OnClickListener {
    public final MusicPlayer player;
    @Override
    public void onClick(View view) {
        // Permission by API level: READ_MEDIA_AUDIO from 33, READ_EXTERNAL_STORAGE from 23, none
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(player.context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(player.activity,
                        new String[]{Manifest.permission.READ_MEDIA_AUDIO }, 23);
            } else{
                startPlayback(player.context);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(player.activity,
                        new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE }, 23);
            } else{
                startPlayback(player.context);
            }
        } else {
            startPlayback(player.context);
        }
    }

    /**
     * Decides by isPlaying alone, so the else branch covers both a paused player and one that
     * never started.
     */
    public void startPlayback(Context context) {
        if (player.mediaPlayer.isPlaying()){
            player.pauseSong();
            player.pauseSong();
        } else{
            // With an empty list there is no song to index, so a short toast with the Nosongtoplay
            // string is shown instead.
            if (LauncherState.listeners.size() > 0) {
                player.playSong(context, player.songIndex, LauncherState.listeners);
            } else {
                Toast.makeText(context,
                        context.getResources().getString(R.string.Nosongtoplay),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    public PlayClickListener(MusicPlayer player) { this.player = player; }
}
