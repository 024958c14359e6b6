package app.imageactions;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.alvaria.striplauncher4.Launcher;

import java.io.IOException;
import java.util.Objects;

import intrinsics.ColorSettings;
import app.util.LauncherUtils;
import util.WallpaperTarget;

public final class ActivityResultHandler implements ActivityResultCallback {

    public final int kind;

    public final Object target;

    public ActivityResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        // kind 0 handles a permission result, any other kind a finished crop
        switch (kind) {
            case 0: {
                CropImageActivity activity = (CropImageActivity) this.target;
                Boolean granted = (Boolean) result;
                int ignored = CropImageActivity.G;
                ColorSettings.checkNotNullParameter(activity, "this$0");
                ColorSettings.checkNotNullExpressionValue(granted, "it");
                if (granted) {
                    Uri uri = activity.D;
                    if (uri == null) {
                        activity.A();
                    } else {
                        activity.z = uri;
                        CropImageView view = activity.B;
                        if (view != null) {
                            view.setImageUriAsync(uri);
                        }
                    }
                }
                return;
            }
            default: {
                WallpaperTarget holder = (WallpaperTarget) this.target;
                CropImageView.a_2 cropResult = (CropImageView.a_2) result;
                Launcher.ContextHolder contextHolder = (Launcher.ContextHolder) holder;
                Objects.requireNonNull(contextHolder);
                if ((cropResult.e == null ? 1 : 0) != 0) {
                    Uri uri = cropResult.d;
                    Bitmap bitmap;
                    try {
                        ParcelFileDescriptor descriptor = contextHolder.context.getContentResolver().openFileDescriptor(uri, "r");
                        bitmap = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
                        descriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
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
