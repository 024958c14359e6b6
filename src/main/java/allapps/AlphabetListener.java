/*
 * Holds the AllAppsList that registers it as its alphabet bar's listener.
 */
package allapps;

import app.search.AlphabetBar;

public final class AlphabetListener implements AlphabetBar.AlphabetBarListener {
    public final AllAppsList allAppsList;

    public AlphabetListener(AllAppsList allAppsList) {
        this.allAppsList = allAppsList;
    }
}
