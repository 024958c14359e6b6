/*
 * Builds an item view off the UI thread, renders it into a rounded-corner bitmap with a white
 * border, and on completion stores the bitmap in the shared IconCache under the key and refreshes
 * the adapter. execute must be given strings, the first being the key, which starts with an
 * integer followed by "_".
 */
package app.util;

import android.app.Activity;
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
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import wallpaper.ItemViewFactory;

public final class IconRenderTask2 extends AsyncTask {

    public RecyclerView.Adapter adapter;
    public String iconKey;
    public Context context;
    public Activity activity;
    public String iconName;
    public final int height;
    public final int width;
    public final IconCache cache;
    /**
     * Set only after a successful render in doInBackground; the other paths return whatever it
     * already holds.
     */
    public Bitmap rendered = null;

    public IconRenderTask2(RecyclerView.Adapter adapter, int width, int height, Context context, Activity activity, String iconName) {
        this.adapter= adapter;
        this.cache = IconCache.getInstance();
        this.width = width;
        this.height = height;
        this.context=context;
        this.activity=activity;
        this.iconName=iconName;
    }

    public final Bitmap renderRounded(View view, int width, int height) {
        Bitmap res = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(res);

        // layout like if it was placed in container
        view.setDrawingCacheEnabled(true);
        // Measuring and laying out at exactly the bitmap size gives the drawing cache the bitmap's
        // dimensions.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        // Integer division happens before the float conversion: a width of 140 gives a corner
        // radius of 10, and 150 also gives 10.
        float roundPx = width / 14;

        paint.setAntiAlias(true);
        paint.setColor(0xff424242); // draw mask
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // The grey round rectangle is only a mask; SRC_IN replaces it with the view's pixels
        // inside the rounded shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(view.getDrawingCache(), rect, rect, paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        return res;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        this.iconKey = ((String[])params)[0];

        Bitmap bitmap = null;
        // When the key is already cached nothing is rendered and the task returns rendered.
        if(this.cache.getBitmap(this.iconKey) == null)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;

            try {
                // The key's text before the first "_" picks the view kind, so a key like 3_sea
                // passes 3; a parse or view failure is caught and returns rendered.
                View itemView = ItemViewFactory.createWallpaperView(Integer.parseInt(iconKey.split("_")[0]),this.context,this.width,this.height,this.iconName,-1,true);
                itemView.setLayoutParams(new RelativeLayout.LayoutParams(this.width,this.height));
                itemView.setBackgroundColor(Color.TRANSPARENT);
                bitmap = this.renderRounded(itemView,this.width,this.height);
                rendered = bitmap;
            }catch (Exception e){
                bitmap = rendered;
            }
        }else{
            bitmap = rendered;
        }

        return bitmap;
    }

    @Override
    public final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap)result;
        super.onPostExecute(bitmap);
        if(bitmap != null) {
            LruCache<String, Bitmap> lruCache = this.cache.cache;
            // onPostExecute runs on the UI thread; an existing entry for the key is kept rather
            // than replaced.
            if (lruCache != null && lruCache.get(this.iconKey) == null) {
                this.cache.cache.put(this.iconKey, bitmap);
            }
            // The adapter is only refreshed when a bitmap was produced.
            if(this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }

    }
}
