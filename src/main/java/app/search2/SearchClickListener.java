/*
 * Puts the app list owned by BindAppFragment into search mode. It either registers the search
 * field with the owner's custom keyboard or focuses it, and hides the index sidebar, the letter
 * label and the title. It installs a TextWatcher that toggles the clear icon and filters the list
 * on each change. The search icon becomes a back arrow, and owner.searching is set last.
 */
package app.search2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvaria.striplauncher4.R;

import app.util.AppPreferences;
import app.util.LauncherUtils;

/**
 * Activated when the search icon is tapped; switches the app section into
 * search mode, hides the index sidebar and shows the search field.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final BindAppFragment owner;

    public SearchClickListener(BindAppFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The custom keyboard is registered only on API 24 or later with the default-keyboard
        // preference off. Otherwise the field is just focused.
        if (LauncherUtils.isApi24OrLater() && !AppPreferences.instance.isUseDefaultKeyboard()) {
            owner.keyboard.registerEditText(owner.searchEdit);
        } else {
            owner.searchEdit.requestFocus();
        }
        owner.sideIndex.setVisibility(View.GONE);
        owner.alphabetLabel.setVisibility(View.GONE);
        owner.searchEdit.setVisibility(View.VISIBLE);

        // A new watcher is created on each tap and kept on the owner as searchWatcher before it is
        // added to the field.
        owner.searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the text is non-empty.
                if (s == null || s.toString().isEmpty() || s.toString().equals("")) {
                    owner.clearIcon.setVisibility(View.GONE);
                } else {
                    owner.clearIcon.setVisibility(View.VISIBLE);
                }
                // Filtering runs only when the list has an adapter and the owner holds at least
                // one app. It receives the query, the filtered list, the RecyclerView and its
                // adapter.
                if (s != null && owner.appList.getAdapter() != null && owner.apps != null
                        && owner.apps.size() > 0) {
                    owner.applyFilter(s.toString(), owner.filteredApps, owner.appList, owner.appAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        owner.searchEdit.addTextChangedListener(owner.searchWatcher);
        owner.titleText.setVisibility(View.GONE);
        // Clearing the text after the watcher is added runs the watcher once with an empty query.
        // That hides the clear icon and, when apps are loaded, filters with the empty string.
        owner.searchEdit.setText("");
        owner.searchEdit.requestFocus();
        owner.searchIcon.setImageResource(R.drawable.arrow_back);
        LauncherUtils.addWord(owner.searchIcon, R.string.back);
        // Below API 24 with the default-keyboard option off, the system soft input is forced open.
        if (!LauncherUtils.isApi24OrLater() && !owner.theme.isUseDefaultKeyboard()
                && owner.inputMethodManager != null) {
            owner.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        // With the default keyboard option on, the soft input is forced open on any API level and
        // keyboardVisible is recorded as true. Nothing happens when the input method manager is
        // null.
        if (owner.theme.isUseDefaultKeyboard()) {
            if (owner.inputMethodManager != null) {
                owner.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                owner.keyboardVisible = true;
            }
        }
        owner.searching = true;
    }
}
