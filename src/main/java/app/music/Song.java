package app.music;

import android.net.Uri;

import java.io.Serializable;

/**
 * Represents a single song on the device.
 */
public final class Song implements Serializable {
  /**
   * Plain data holder read by SongAdapter. duration is passed to LauncherUtils.formatDuration.
   */
  public String title;
  public String artist;
  public Uri albumArtUri;
  public long albumId;
  public int duration;
}
