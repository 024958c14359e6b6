/*
 * Receives the Uri picked for the crop screen. A null Uri leads to a call of the activity's A(). A
 * non-null Uri is stored in its field z and, when its CropImageView B exists, loaded into that
 * view asynchronously.
 */
package app.imageactions;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

import intrinsics.ColorSettings;

public final class CropUriCallback implements ActivityResultCallback {

    public final CropImageActivity activity;

    public CropUriCallback(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        CropImageActivity activity = this.activity;
        Uri uri = (Uri) result;
        int ignored = CropImageActivity.G;
        ColorSettings.checkNotNullParameter(activity, "this$0");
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
}
