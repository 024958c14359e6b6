/*
 * Filters the app list as the search text changes. onTextChanged shows the clear icon for
 * non-empty text. Once the result list, its adapter and a non-empty app list from AppSetup all
 * exist, it rebuilds the controller's apps buffer, hands it to the adapter and shows or hides the
 * results holder. The other two callbacks do nothing.
 */
package app.drawer;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;

import java.util.List;

import filter.AppFilter;
import model.AppNode;
import app.util.AppSetup;

public final class SearchTextWatcher implements TextWatcher {
    public final AppSearchController controller;

    public SearchTextWatcher(AppSearchController appSearchController) {
        this.controller = appSearchController;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && (!s.toString().isEmpty() || !s.toString().equals(""))) {
            this.controller.clearIcon.setVisibility(0);
        } else {
            this.controller.clearIcon.setVisibility(8);
        }
        if (s != null && this.controller.resultsRecycler != null && this.controller.resultsRecycler.getAdapter() != null && AppSetup.getAppListManager().apps != null && AppSetup.getAppListManager().apps.size() > 0) {
            // The results are held in the controller's list
            List subs = this.controller.apps;
            AppSearchController controller = this.controller;
            String filterKeyword = s.toString();
            List filteredApps = subs;
            RecyclerView listView = this.controller.resultsRecycler;
            AppGridAdapter adapter = this.controller.adapter;
            filteredApps.clear();
            // Empty text refills the buffer from AppFilter.filter using the launcher and the app
            // preferences, so clearing the query shows that list rather than no results.
            if (filterKeyword.isEmpty()) {
                if (filteredApps.size() == 0) {
                    Launcher launcher = controller.context;
                    filteredApps.addAll(AppFilter.filter(launcher, AppSetup.getAppPreferences()));
                }
            } else {
                // Matches by case-insensitive substring on the label, in list order, and stops at
                // the eighth match: if 20 labels contain "a", only the first 8 are shown.
                for (int l = 0; l < AppSetup.getAppListManager().apps.size(); l++) {
                    AppNode apps = AppSetup.getAppListManager().apps.get(l);
                    String lowerCase = apps.label.toLowerCase();
                    String lowerCase2 = filterKeyword.toLowerCase();
                    if (lowerCase.contains(lowerCase2)) {
                        filteredApps.add(apps);
                    }
                    if (filteredApps.size() >= 8) {
                        break;
                    }
                }
            }
            // replaceApps copies the buffer into the adapter's own list, and setting the adapter
            // again makes the RecyclerView rebind every row.
            adapter.replaceApps(filteredApps);
            listView.setAdapter(adapter);
            // The results holder stays visible only while at least one app matches.
            if (filteredApps.size() > 0) {
                controller.resultsHolder.setVisibility(0);
            } else {
                controller.resultsHolder.setVisibility(8);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
