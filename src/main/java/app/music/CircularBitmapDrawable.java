/*
 * Draws a bitmap clipped to an oval that fills the drawable's bounds, which gives round album art.
 * The bitmap is painted through a shader, and the bitmap's pixel size is reported as the
 * drawable's intrinsic size.
 */
package app.music;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class CircularBitmapDrawable extends Drawable {
    public final RectF bounds = new RectF();
    public final Paint paint;
    public final int width;
    public final int height;

    public CircularBitmapDrawable(Bitmap bitmap) {
        paint = new Paint();
        this.paint.setAntiAlias(true);
        paint.setDither(true);
        // The shader has no matrix, so the bitmap is painted at its own pixel size from the canvas
        // origin and the oval only masks it; CLAMP repeats the edge pixels beyond the bitmap.
        paint.setShader(new BitmapShader(bitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Kept as a RectF because drawOval takes one, so the oval follows every bounds change.
        this.bounds.set(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(this.bounds, this.paint);
    }

    @Override
    public int getOpacity() {
        // Pixels outside the oval are transparent, so the drawable is never opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int i) {
        // Invalidates only on a real change, so setting the same alpha again causes no redraw.
        if (this.paint.getAlpha() != i) {
            this.paint.setAlpha(i);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    public void setDither(boolean b) {
        this.paint.setDither(b);
        invalidateSelf();
    }

    public void setFilterBitmap(boolean b) {
        this.paint.setFilterBitmap(b);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
