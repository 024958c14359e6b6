/*
 * Keeps the AllAppsList whose search box it serves; SearchTextWatcher reaches the list through it.
 */
package allapps;

import app.search.SearchBoxView;

public final class SearchButtonsListener implements SearchBoxView.SearchBoxButtonsListener {
    public final AllAppsList allAppsList;

    public SearchButtonsListener(AllAppsList allAppsList) {
        this.allAppsList = allAppsList;
    }
}
