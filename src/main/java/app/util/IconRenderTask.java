/*
 * Renders a keyboard-style preview into a bitmap on a background thread and stores it in the
 * shared IconCache's LruCache. The first string argument is the cache key, and the part of it
 * before the first "_" is the keyboard number. doInBackground recolours that keyboard with the
 * launcher's theme colour and places its drawable on a transparent layout centred inside a black
 * one. renderLayout then draws that layout into a bitmap. onPostExecute caches a non-null bitmap
 * and tells the adapter to rebind.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.customkeyboard.KeyboardFactory;
import com.alvaria.striplauncher4.customkeyboard.KeyboardFactoryUpdateThemeColor;

public final class IconRenderTask extends AsyncTask<String, String, Bitmap> {
    public final IconCache cache;
    /**
     * Set in doInBackground and read in onPostExecute as the LruCache key.
     */
    public String cacheKey;

    public Bitmap renderedBitmap;
    public RecyclerView.Adapter adapter;
    public final int width;
    public final int height;
    public Context context;

    public IconRenderTask(final RecyclerView.Adapter adapter, int width, int height, Context context) {
        renderedBitmap = null;
        this.adapter = adapter;
        cache = IconCache.getInstance();
        this.width = width;
        this.height = height;
        this.context = context;
    }

    public final Bitmap renderLayout(final RelativeLayout relativeLayout, int maxWidth, int maxHeight) {
        // ARGB_4444 uses two bytes per pixel, half of ARGB_8888, at reduced colour depth.
        Bitmap bitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_4444);
        Canvas cv = new Canvas(bitmap);

        relativeLayout.setDrawingCacheEnabled(true);

        // EXACTLY specs force the layout to the bitmap's size, and layout() places it at the
        // origin, so the drawing cache covers the whole bitmap.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(cv.getWidth(), View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(cv.getHeight(), View.MeasureSpec.EXACTLY);

        relativeLayout.measure(widthMeasureSpec, heightMeasureSpec);
        relativeLayout.layout(0, 0, relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight());

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, maxWidth, maxHeight);
        RectF rectF = new RectF(rect);
        final int round = maxWidth / 14;

        paint.setAntiAlias(true);
        paint.setColor(-12434878);
        cv.drawRect(rectF, paint);

        // With SRC_IN, the drawing cache replaces the solid fill instead of blending over it, and
        // it takes its alpha from the fill.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        cv.drawBitmap(relativeLayout.getDrawingCache(), rect, rect, paint);

        paint.setColor(-1);
        // The 4-pixel stroke is centred on the rectangle's edge, so about half of it falls inside
        // the bitmap.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        cv.drawRect(rectF, paint);

        return bitmap;
    }

    @Override
    public final Bitmap doInBackground(final String[] array) {
        // The key is kept before any work starts, so onPostExecute can store the bitmap under it.
        cacheKey = array[0];
        final Bitmap bitmap = cache.getBitmap(cacheKey);
        if (bitmap == null) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;
            try {
                // Integer.parseInt(split[0]) throws for a key whose first part is not a number;
                // the catch below then leaves the result null.
                String[] split = array[0].split("_");
                RelativeLayout rlKeyboard = new RelativeLayout(context);
                // Example: with width 200 and height 100, the keyboard area is 194 by 93 pixels,
                // centred in the 200 by 100 black layout.
                RelativeLayout.LayoutParams rlKeyboardParams = new RelativeLayout.LayoutParams(width * 97 / 100,
                        height * 93 / 100);
                rlKeyboardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                rlKeyboard.setLayoutParams(rlKeyboardParams);
                rlKeyboard.setBackgroundColor(Color.TRANSPARENT);
                RelativeLayout rlMain = new RelativeLayout(context);
                RelativeLayout.LayoutParams rlMainParams = new RelativeLayout.LayoutParams(width, height);
                rlMain.setLayoutParams(rlMainParams);
                rlMain.setBackgroundColor(Color.BLACK);
                // The keyboard is recoloured before its drawable is fetched, so the preview shows
                // the current theme colour.
                KeyboardFactoryUpdateThemeColor.updateKeyboard(Integer.parseInt(split[0]), Launcher.instance.getThemeColor());
                Drawable mDrawable = KeyboardFactory.getKeyboard(Integer.parseInt(split[0]));
                rlKeyboard.setBackground(mDrawable);
                rlMain.addView(rlKeyboard);
                renderedBitmap = renderLayout(rlMain, width, height);
                return renderedBitmap;

            } catch (Exception ex) {

            }
        }
        return renderedBitmap;
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            LruCache memoryCache = cache.cache;
            // An existing entry under the same key is kept, not replaced.
            if (memoryCache != null && memoryCache.get(cacheKey) == null) {
                cache.cache.put(cacheKey, bitmap);
            }
            if (adapter != null) {
                // The whole adapter is notified because the task does not know which item position
                // asked for this key.
                adapter.notifyDataSetChanged();
            }
        }
    }

}
