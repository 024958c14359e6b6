package app.imageactions;

import android.content.DialogInterface;

import com.canhub.cropper.CropImageActivity;

import functions.SourceOpener;
import intrinsics.ColorSettings;

public final class SourcePickListener implements DialogInterface.OnClickListener {

    public final SourceOpener openSource;

    public SourcePickListener(SourceOpener source) {
        this.openSource = source;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SourceOpener source = this.openSource;
        int ignored = CropImageActivity.G;
        ColorSettings.checkNotNullParameter(source, "$openSource");
        source.open(which == 0 ? CropImageActivity.a_2.CAMERA : CropImageActivity.a_2.GALLERY);
    }
}
