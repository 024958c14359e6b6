/*
 * Ends search mode on the held fragment when the search icon is clicked, restoring its full app
 * list.
 */
package app.search2;

import android.view.View;

public final class SearchIconClickListener implements View.OnClickListener {
    public final BindAppFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.exitSearch();
    }

    public SearchIconClickListener(BindAppFragment fragment) {
        this.fragment = fragment;
    }
}
