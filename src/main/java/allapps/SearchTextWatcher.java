/*
 * Filters the recent pane's grid as the search text changes. Non-empty text hides the recent-apps
 * title and shows the apps whose labels contain the query, ignoring case. Clearing the text shows
 * the title again and hands the adapter the allApps list. The before and after callbacks do
 * nothing.
 */
package allapps;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.search.AppListAdapter;
import model.AppNode;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchButtonsListener listener;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public SearchTextWatcher(SearchButtonsListener searchButtonsListener) {
        this.listener = searchButtonsListener;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The first branch covers null as well as non-empty text; only empty text reaches the
        // restore path at the end.
        if (charSequence == null || !(charSequence.toString().isEmpty() || charSequence.toString().equals(""))) {
            View view = this.listener.allAppsList.recentTitle;
            if (view != null) {
                view.setVisibility(4);
            }
            // Filtering needs both the adapter and a non-empty currentApps, so typing before the
            // first load only hides the title.
            if (charSequence != null) {
                AllAppsList allAppsList = this.listener.allAppsList;
                if (allAppsList.recentAdapter != null) {
                    List<AppNode> list = allAppsList.currentApps;
                    if (list != null && list.size() > 0) {
                        AllAppsList allAppsList2 = this.listener.allAppsList;
                        String charSequence2 = charSequence.toString();
                        AllAppsList allAppsList3 = this.listener.allAppsList;
                        ArrayList<AppNode> arrayList = allAppsList3.searchResults;
                        AppListAdapter appListAdapter = allAppsList3.recentAdapter;
                        Objects.requireNonNull(allAppsList2);
                        // The shared searchResults list is cleared and refilled on each keystroke,
                        // and the same object is handed to the adapter every time. Example: "cal"
                        // matches Calculator and Local Files, since both lowercased labels contain
                        // it.
                        arrayList.clear();
                        if (charSequence2 != null && !charSequence2.isEmpty()) {
                            for (int i4 = 0; i4 < allAppsList2.currentApps.size(); i4++) {
                                AppNode appNode = allAppsList2.currentApps.get(i4);
                                if (appNode.label.toLowerCase().contains(charSequence2.toLowerCase())) {
                                    arrayList.add(appNode);
                                }
                            }
                        }
                        appListAdapter.setApps(arrayList);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // The title becomes VISIBLE (0) again; while searching it was INVISIBLE, which kept its
        // space.
        View view2 = this.listener.allAppsList.recentTitle;
        if (view2 != null) {
            view2.setVisibility(0);
        }
        AllAppsList allAppsList4 = this.listener.allAppsList;
        AppListAdapter appListAdapter2 = allAppsList4.recentAdapter;
        List<AppNode> list2 = allAppsList4.allApps;
        appListAdapter2.setApps(list2);
    }
}
