/*
 * On click, calls MusicPlayer.playNext on the player once audio read permission is granted. It
 * checks READ_MEDIA_AUDIO on API 33 and up, READ_EXTERNAL_STORAGE on API 23 to 32, and nothing
 * below. A missing permission is requested with code 23 and the click does nothing else.
 */
package app.music;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

public final class ReloadSongsClickListener implements View.OnClickListener {
    public final MusicPlayer player;

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(player.context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(player.activity,
                        new String[]{Manifest.permission.READ_MEDIA_AUDIO }, 23);
            } else {
                // Runs only when permission was already granted; after a fresh grant, this path
                // needs another click.
                MusicPlayer.playNext(player);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(player.activity,
                        new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE }, 23);
            } else {
                MusicPlayer.playNext(player);
            }
        } else {
            MusicPlayer.playNext(player);
        }
    }

    public ReloadSongsClickListener(MusicPlayer player) { this.player = player; }
}
