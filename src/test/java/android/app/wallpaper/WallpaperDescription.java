package android.app.wallpaper;

/**
 * Test-classpath stand-in for an Android 16 (API 36) class. Robolectric 4.18.1's ShadowWallpaperManager
 * names it in a method signature; on the SDK 35 runtime the class is absent and loading the shadow fails
 * (NoClassDefFoundError) the first time WallpaperManager is touched. Nothing constructs it.
 */
public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
