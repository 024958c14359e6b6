/*
 * Turns a finished image crop into the device wallpaper. On a successful crop it opens the result
 * Uri read-only through the target's context, decodes a bitmap and closes the descriptor, then
 * passes the bitmap to WallpaperManager. Wallpaper number -1 is stored and transparent bars are
 * applied only after setBitmap succeeds. A failed crop, an IOException or a bitmap that does not
 * decode ends with nothing changed.
 */
package app.imageactions;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;
import com.alvaria.striplauncher4.Launcher;

import java.io.IOException;
import java.util.Objects;

import app.util.LauncherUtils;
import util.ResultListener;

public final class ActivityResultHandler implements ActivityResultCallback {

    public final int kind;

    /**
     * Must be a Launcher.ResultTarget, whose context and prefs the crop branch reads; any other
     * type fails the cast.
     */
    public final Object target;

    public ActivityResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        // kind 0 (the cropper's own camera result) is CameraResultCallback; any other kind a finished crop
        switch (kind) {
            default: {
                ResultListener holder = (ResultListener) this.target;
                CropImageView.CropResult cropResult = (CropImageView.CropResult) result;
                Launcher.ResultTarget contextHolder = (Launcher.ResultTarget) holder;
                Objects.requireNonNull(contextHolder);
                if (cropResult.isSuccessful()) {
                    Uri uri = cropResult.getUriContent();
                    Bitmap bitmap;
                    try {
                        ParcelFileDescriptor descriptor = contextHolder.context.getContentResolver().openFileDescriptor(uri, "r");
                        bitmap = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
                        descriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A null bitmap, whether from this failure or from a decode that returns
                        // null, skips the wallpaper step entirely.
                        bitmap = null;
                    }
                    if (bitmap != null) {
                        WallpaperManager instance = WallpaperManager.getInstance(contextHolder.context);
                        try {
                            instance.setBitmap(bitmap);
                            contextHolder.prefs.setWallpaperNumber(-1);
                            LauncherUtils.applyTransparentBars();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
