/*
 * Click handler bound to one list position. When clicked, it starts the outer PagerTransformer8's
 * FetchTask with the color string that outer.colors holds at that index.
 */
package settings;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
	public final PagerTransformer8 outer;
	public final int position;

	public ItemClickListener(PagerTransformer8 pagerTransformer8, int position0) {
		this.outer = pagerTransformer8;
		this.position = position0;
	}

	@Override
	public final void onClick(View v) {
		// Runs the task with the entry at this position
		(outer.new FetchTask((String) outer.colors.get(this.position))).execute(new Void[0]);
	}
}
