package launcher.wallpaper;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.pattern.BaseColorView;
import wallpaper.ItemViewFactory;

/** Job 6: the wallpaper views draw; a few of each constructor shape, tinted red (colour index -1). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperViewsDrawTest {

    // two ids of each constructor shape: (w,h,i,S) (w,h,i,S,b) (fw,fh,i,S,b) (fw,fh,i,S) (w,i,S,b) (w,i,S) (fw,i,S) (i,S)
    private static final int[] IDS = {1, 18, 2, 24, 25, 31, 53, 69, 64, 128, 71, 138, 90, 111};

    @Test
    public void viewsOfEachConstructorShapePaintTheirColour() {
        Context context = RuntimeEnvironment.getApplication();
        int width = 216;
        int height = 384;
        for (int id : IDS) {
            BaseColorView view = ItemViewFactory.createWallpaperView(id, context, width, height, "FF0000", -1, false);
            view.setColorAlpha(view.getDefaultBrightness());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.BLACK);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
            view.draw(canvas);
            int red = 0;
            for (int x = 0; x < width; x += 2) {
                for (int y = 0; y < height; y += 2) {
                    int pixel = bitmap.getPixel(x, y);
                    if (Color.red(pixel) > 8 && Color.green(pixel) * 2 < Color.red(pixel) && Color.blue(pixel) * 2 < Color.red(pixel)) {
                        red++;
                    }
                }
            }
            assertTrue("wallpaper " + id + " (" + view.getClass().getSimpleName() + ") red pixels: " + red, red > 20);
        }
    }
}
