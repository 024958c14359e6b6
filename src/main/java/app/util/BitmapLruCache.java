/*
 * LruCache of bitmaps by string key, sized in kilobytes: each entry weighs row bytes times height
 * divided by 1024.
 */
package app.util;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache<String, Bitmap>{

    public BitmapLruCache(int i) {
        super(i);
    }

    @Override
    public final int sizeOf(String s, Bitmap bitmap) {
        int sizeKb = bitmap.getRowBytes() * bitmap.getHeight() / 1024;
        return sizeKb;
    }
}
