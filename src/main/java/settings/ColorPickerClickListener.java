/*
 * Click handler that clears the launcher's ad layout and opens a ColorPickerDialog, which it
 * stores on the owner. Cancelling the dialog brings the banner back. Choosing a color starts the
 * owner's FetchTask with that color as six uppercase hex digits.
 */
package settings;

import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import colorpicker.ColorPickerDialog;

public final class ColorPickerClickListener implements View.OnClickListener {
	public final PagerTransformer8 owner;

	@Override
	public final void onClick(View v) {
		Launcher.instance.clearAdLayout();
		owner.colorPicker = new ColorPickerDialog(owner.context, new ColorPickerDialog.ColorPickerListener() {
			@Override
			public final void onCancel() {
				Launcher.instance.ensureBannerVisible();
			}

			// Masking with 16777215, which is 0xFFFFFF, drops the alpha byte, so an opaque red
			// 0xFFFF0000 is formatted as "#FF0000" and the task receives "FF0000".
			@Override
			public final void onColorSelected(int color) {
				// Hex form without the leading '#'
				String hex = String.format("#%06X", Integer.valueOf(color & 16777215));
				(owner.new FetchTask(hex.substring(1))).execute(new Void[0]);
			}
		});
		owner.colorPicker.show();
	}

	public ColorPickerClickListener(PagerTransformer8 owner) {
		this.owner = owner;
	}
}
