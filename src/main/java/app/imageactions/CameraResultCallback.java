package app.imageactions;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

import intrinsics.ColorSettings;

// The image cropper's CropImageActivity.takePicture callback: shows the taken picture in the activity's crop view.
public final class CameraResultCallback implements ActivityResultCallback {

    public final Object target;

    public CameraResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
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
}
