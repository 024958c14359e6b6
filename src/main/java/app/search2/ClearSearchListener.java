/*
 * Clears the search field and gives it focus again. When the watcher from SearchClickListener is
 * attached, the empty text also hides the clear icon.
 */
package app.search2;

import android.view.View;

/**
 * Empties the search field and refocuses it.
 */
public final class ClearSearchListener implements View.OnClickListener {
    public final BindAppFragment owner;

    public ClearSearchListener(BindAppFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.searchEdit.setText("");
        owner.searchEdit.requestFocus();
    }
}
