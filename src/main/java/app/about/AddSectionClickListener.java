/*
 * Click handler for the version row: it asks the page's tap counter and, when that returns true,
 * appends a new info overlay.
 */
package app.about;

import android.view.View;

public final class AddSectionClickListener implements View.OnClickListener {
    public final AboutPage page;

    public AddSectionClickListener(AboutPage page) {
        this.page = page;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.page.adGate.registerTap()) {
            this.page.contentLayout.addView(this.page.createInfoOverlay());
        }
    }
}
