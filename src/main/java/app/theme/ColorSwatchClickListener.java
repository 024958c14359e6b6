/*
 * Starts an ApplyThemeTask with the hex string stored at index in the panel's colour list; index
 * must lie within that list.
 */
package app.theme;

import android.view.View;

public final class ColorSwatchClickListener implements View.OnClickListener {

	public final ThemeColorPanel panel;
	public final int index;

	public ColorSwatchClickListener(ThemeColorPanel panel, int index) {
		this.panel = panel;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		panel.new ApplyThemeTask((String) panel.colorHexList.get(index)).execute();
	}
}
