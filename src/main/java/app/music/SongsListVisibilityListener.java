/*
 * Shows the song list panel on click once audio read permission is granted, and requests the
 * permission with code 23 when it is not. On API 23 and up it uses the layout passed in,
 * invalidates player.songsRecycler if present and sets the system bar colors from player.title and
 * "ffffff". Hiding sets both bar colors to "00000000". Below API 23 it uses
 * LauncherState.components.musicLayout instead and also toggles player.titleView.
 */
package app.music;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import app.util.LauncherState;
import app.util.LauncherUtils;

public final class SongsListVisibilityListener implements View.OnClickListener {
    public final MusicPlayer player;
    public final DefaultMusicPlayerLayout views;

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(player.context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(player.activity,
                        new String[]{ Manifest.permission.READ_MEDIA_AUDIO }, 23);
            } else {
                // Throws NullPointerException here if the player has no settings, before any view
                // is touched.
                Objects.requireNonNull(player.settings);
                // The same permission is checked again: granted shows the list, anything else
                // hides it.
                if (!(ContextCompat.checkSelfPermission(player.context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
                    // songsRecycler may be null, so the invalidate is guarded.
                    if (player.songsRecycler != null) {
                        player.songsRecycler.invalidate();
                    }
                    views.getMusicSongListBackView().setVisibility(View.VISIBLE);
                    LauncherUtils.setSystemBarColors(player.title, "ffffff");
                } else {
                    views.getMusicSongListBackView().setVisibility(View.GONE);
                    LauncherUtils.setSystemBarColors("00000000", "00000000");
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(player.activity,
                        new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE }, 23);
            } else {
                Objects.requireNonNull(player.settings);
                if (!(ContextCompat.checkSelfPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    if (player.songsRecycler != null) {
                        player.songsRecycler.invalidate();
                    }
                    views.getMusicSongListBackView().setVisibility(View.VISIBLE);
                    LauncherUtils.setSystemBarColors(player.title, "ffffff");
                } else {
                    views.getMusicSongListBackView().setVisibility(View.GONE);
                    LauncherUtils.setSystemBarColors("00000000", "00000000");
                }
            }
        } else {
            // Below API 23, storage permission is granted at install time, so no request is made
            // on this path.
            Objects.requireNonNull(player.settings);
            if (!(ContextCompat.checkSelfPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                // This branch reaches the list through LauncherState.components.musicLayout rather
                // than the views field, and shows player.titleView with it.
                LauncherState.components.musicLayout.getMusicSongListBackView().setVisibility(View.VISIBLE);
                player.titleView.setVisibility(View.VISIBLE);
            } else {
                LauncherState.components.musicLayout.getMusicSongListBackView().setVisibility(View.GONE);
                player.titleView.setVisibility(View.GONE);
            }
        }
    }

    public SongsListVisibilityListener(MusicPlayer player, DefaultMusicPlayerLayout views) {
        this.player = player;
        this.views = views;
    }
}
