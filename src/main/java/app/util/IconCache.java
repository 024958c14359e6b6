/*
 * Lazily creates one shared BitmapLruCache whose capacity is an eighth of the heap limit in
 * kilobytes, and looks bitmaps up by key, giving null for a null key or a miss.
 */
package app.util;

import android.graphics.Bitmap;

public final class IconCache {

    public static IconCache instance;
    public BitmapLruCache cache;

    public IconCache() {
    }

    public static IconCache getInstance() {
        if(instance == null) {
            instance = new IconCache();
            instance.init();
        }
        return instance;
    }

    public final void init() {
        int maxMemoryKb = (int)(Runtime.getRuntime().maxMemory() / 1024L);
        // A 256 MB heap limit gives 262144 KB and a cache of 32768 KB.
        int cacheSize = maxMemoryKb / 8;
        System.out.println("cache size = " + cacheSize);
        this.cache = new BitmapLruCache(cacheSize);
    }
    public final Bitmap getBitmap(String key) {
        Bitmap bitmap = null;
        if(key != null) {
            bitmap = this.cache.get(key);
        }

        return bitmap;
    }

}
