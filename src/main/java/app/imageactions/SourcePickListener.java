/*
 * Turns the index of a dialog choice into a crop image source and passes it to the stored
 * function.
 */
package app.imageactions;

import android.content.DialogInterface;

import com.canhub.cropper.CropImageActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SourcePickListener implements DialogInterface.OnClickListener {

    public final Function1 openSource;

    public SourcePickListener(Function1 source) {
        this.openSource = source;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function1 source = this.openSource;
        Intrinsics.checkNotNullParameter(source, "$openSource");
        // Only index 0 maps to CAMERA; index 1 and any button constant such as -1 map to GALLERY.
        source.invoke(which == 0 ? CropImageActivity.Source.CAMERA : CropImageActivity.Source.GALLERY);
    }
}
