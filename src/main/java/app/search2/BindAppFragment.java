/*
 * Builds the page for choosing an app to bind to a given icon: a vertical grid or list of the
 * launcher's apps, a search bar, and an alphabet side index with a floating letter label.
 * createBindView must run first, since it builds every view, the adapter and the section tables
 * that the listeners read. The touch listeners write the finger position into scrollX and scrollY,
 * and scrollToSection turns that position into a section and scrolls the layout manager to the
 * section's first app. applyFilter swaps the adapter's list for the matches, and exitSearch puts
 * back the full list and the idle search bar.
 */
package app.search2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.bindappactivity.BindAppSearchLayout;
import com.alvaria.striplauncher4.customkeyboard.CustomKeyboard;
import com.alvaria.striplauncher4.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import app.about.PageBase;
import model.AppNode;
import appicons.AppIconView;
import app.util.AppInfo;
import app.util.AppSetup;
import app.util.LauncherUtils;
import app.util.PageNavigation;

public final class BindAppFragment extends PageBase implements PageNavigation {
    /**
     * Passed unchanged to the adapter; it may be null, as the click listener that opens this page
     * passes null.
     */
    public String selectionTarget;
    public List<AppNode> apps;
    public AppIconView appInfo;
    public AppListAdapter appAdapter;
    public RecyclerView appList;
    public LinearLayout sideIndex;
    public RelativeLayout slidingLayout;
    public AppInfo viewConfig;
    public WrapContentGridLayoutManager layoutManager;
    public int columnWidth;
    public TextView titleText;
    public TextView alphabetLabel;
    /**
     * Reusable buffer for search matches; applyFilter clears the list it is given, so earlier
     * results are lost on each call.
     */
    public final ArrayList<AppNode> filteredApps = new ArrayList<AppNode>();
    public InputMethodManager inputMethodManager;
    public EditText searchEdit;
    public TextWatcher searchWatcher;
    public ImageView searchIcon, clearIcon;
    public GestureDetector gestureDetector;
    public CustomKeyboard keyboard;
    /**
     * Touch position over the side index in pixels: set directly by SideIndexTouchListener and
     * moved by scroll deltas in ScrollGestureListener.
     */
    public float scrollX, scrollY;
    public View rootView;
    /**
     * Distinct section letters in order of first appearance; its size is the number of equal
     * slices the side index is split into.
     */
    public LinkedHashSet sectionSet;
    /**
     * One HashMap per section, in the same order as sectionSet, holding the adapter position of
     * the section's first app and its letter.
     */
    public LinkedList sectionList;
    /**
     * Kept current by the global layout listener; used to decide whether toggling the soft input
     * will hide it.
     */
    public boolean keyboardVisible = false;
    /**
     * Cleared by exitSearch; hasNext uses it to leave search mode instead of the page.
     */
    public boolean searching = false;

    // Scrolls the app list to the section under the touched point of the side index
    public static void scrollToSection(BindAppFragment fragment) {
        int indexHeight = fragment.sideIndex.getHeight();
        Set sections = fragment.sectionSet;
        if (sections != null) {
            // Each section gets an equal slice of the index height: a height of 520 with 26
            // sections gives 20 px per slice, so scrollY 105 maps to slice 5, the sixth letter.
            double sectionSize = (double) indexHeight / sections.size();
            // The cast truncates toward zero, so a scrollY a little below zero still lands on
            // slice 0.
            int sectionCount = (int) (fragment.scrollY / sectionSize);
            // With no sections, a size of 0 makes the slice size infinite or NaN, the count comes
            // out 0, and this check skips the scroll.
            if (sectionCount >= 0 && sectionCount < fragment.sectionSet.size()) {
                HashMap section = (HashMap) fragment.sectionList.get(sectionCount);
                int position = (Integer) section.get("ALPHABET_SECTION_INDEX");
                String letter = (String) section.get("SECTION_ALPHABET");
                fragment.alphabetLabel.setText(letter);
                WrapContentGridLayoutManager manager = fragment.layoutManager;
                // Puts the section's first app 8 px below the top of the list.
                manager.scrollToPositionWithOffset(position, 8);
            }
        }
    }

    /**
     * Clears the ad layout; then, while searching, it ends the search and reports true, and
     * otherwise it reports false.
     */
    @Override
    public final boolean hasNext() {
        Launcher.LauncherAccessor launcherAccessor = Launcher.accessor;
        Launcher.instance.clearAdLayout();
        if (searching) {
            exitSearch();
            return true;
        }

        return false;
    }

    @Override
    public final boolean hasPrevious() {
        LauncherUtils.resetToHome();

        return false;
    }

    public final View createBindView(AppIconView appInfo, String selectionTarget) {
        this.selectionTarget = selectionTarget;

        // init from PageBase is called before any inherited field such as launcher, screenWidth or
        // theme is read below.
        init();

        Launcher.LauncherAccessor launcherAccessor = Launcher.accessor;
        Launcher.instance.clearAdLayout();

        this.appInfo = appInfo;

        Launcher.instance.currentDialog = this;

        LayoutInflater inflater = (LayoutInflater) launcher.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // API 24 and later inflate activity_bindapp and also create a CustomKeyboard; older
        // versions inflate activity_bindapp_below_api and leave keyboard null.
        if (LauncherUtils.isApi24OrLater()) {
            rootView = inflater.inflate(R.layout.activity_bindapp, null, false);
        } else {
            rootView = inflater.inflate(R.layout.activity_bindapp_below_api, null, false);
        }

        slidingLayout = rootView.findViewById(R.id.slidingLayoutAllApps);

        if (LauncherUtils.isApi24OrLater()) {
            keyboard = new CustomKeyboard(launcherCopy, launcher, R.xml.qwerty_layout);
        }

        // Base spacing unit: screenWidth 1080 gives 18 px, used as tile padding and in the search
        // bar width.
        columnWidth = screenWidth / 60;

        int verticalSpacing = 12;

        int percent = theme.getIconBaseHeightPer();
        int n4 = theme.getIconBaseWidthPer();
        // Tile size comes from theme percentages of screen width, e.g. 20 percent of 1080 is 216
        // px; grid tiles use the separate width percent, while list tiles are square.
        int dp = percent * screenWidth / 100;
        int n6 = screenWidth * n4 / 100;

        int[] marginsArr = {verticalSpacing};

        AppInfo viewConfig = new AppInfo();

        viewConfig.height = dp;

        if (Launcher.instance.getSelectedAppListType().equals("GRID_TYPE")) {
            viewConfig.width = n6;
        } else {
            viewConfig.width = dp;
        }

        viewConfig.padding = columnWidth;
        viewConfig.iconWidthPercent = 80;
        viewConfig.iconHeightPercent = 80;

        viewConfig.imageWidthPercent = AppSetup.getAppPreferences().getIconImageWidthPer();

        viewConfig.imageHeightPercent = AppSetup.getAppPreferences().getIconImageHeightPer();

        viewConfig.fontSize = fontSizeOffset;
        viewConfig.fontColor = textColor;

        viewConfig.typeface = typeface;

        theme.refresh();

        viewConfig.accentColor = theme.getSecondaryColor();

        viewConfig.showLabel = true;

        viewConfig.paddingTop = 0;

        viewConfig.paddingBottom = 0;

        viewConfig.labelStyle = 0;

        viewConfig.textSizes = marginsArr;

        viewConfig.singleLine = true;

        viewConfig.showBadge = false;

        this.viewConfig = viewConfig;

        inputMethodManager = (InputMethodManager) launcherCopy.getSystemService(Context.INPUT_METHOD_SERVICE);

        LauncherUtils.setSystemBarColors("000000", "000000");

        // Tracks the soft keyboard by the screen area hidden below the visible frame: a root
        // height of 2000 with a visible bottom at 1200 hides 800 px, which is over 15 percent, so
        // keyboardVisible becomes true.
        slidingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                slidingLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = slidingLayout.getRootView().getHeight();

                int keyboardHeight = screenHeight - r.bottom;

                if (keyboardHeight > screenHeight * 0.15) {
                    if (!keyboardVisible) {
                        keyboardVisible = true;
                    }
                } else {
                    if (keyboardVisible) {
                        keyboardVisible = false;
                    }
                }
            }
        });

        sideIndex = rootView.findViewById(R.id.sideIndex);
        alphabetLabel = rootView.findViewById(R.id.alphabet_search);
        // themeColorHex is held without the leading #, so it is added here; Color.parseColor
        // throws IllegalArgumentException on a malformed string.
        int color = Color.parseColor("#" + themeColorHex);
        alphabetLabel.setBackgroundColor(color);

        appList = rootView.findViewById(R.id.app_list_recycler_view);
        appList.setItemAnimator(null);

        LinearLayout allAppsSearchLin = rootView.findViewById(R.id.allAppsSearchLay);
        // Search bar height is an eighth of screen width, 135 px on a 1080 px screen.
        int lawHeight = screenWidth / 8;
        ViewGroup.LayoutParams allAppsSearchLinLP = allAppsSearchLin.getLayoutParams();
        allAppsSearchLinLP.height = lawHeight;
        allAppsSearchLin.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout searchViewBackLin = rootView.findViewById(R.id.searchViewBack);
        // Search box width is five sixths of the screen minus four spacing units, 900 - 72 = 828
        // px at 1080, with a height of 108.
        int searchLay = screenWidth * 5 / 6 - columnWidth * 4;
        searchViewBackLin.getLayoutParams().width = searchLay;
        searchViewBackLin.getLayoutParams().height = screenWidth / 10;

        LauncherUtils.setRoundedBackground(searchViewBackLin, "4D" + themeColorHex, themeColorHex, columnWidth / 5, 50);

        searchIcon = rootView.findViewById(R.id.searchIv);
        // Icons fill 90 percent of the bar height and are padded by 30 percent of their size on
        // every side: a bar of 135 gives 121 and 36.
        int searchIconSideMargin = lawHeight * 90 / 100;
        searchIcon.getLayoutParams().width = searchIconSideMargin;
        searchIcon.getLayoutParams().height = searchIconSideMargin;
        int white = Color.parseColor("#FFFFFF");
        searchIcon.setColorFilter(white);
        LauncherUtils.addWord(searchIcon, R.string.search);

        int searchIconPaddingMargin = searchIconSideMargin * 30 / 100;
        searchIcon.setPadding(searchIconPaddingMargin, searchIconPaddingMargin, searchIconPaddingMargin, searchIconPaddingMargin);

        searchEdit = new EditText(launcher);
        // -1 is MATCH_PARENT in both directions; weight 3 lets the text field take the room left
        // beside the fixed-size clear icon, whose weight is 0.
        LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(-1, -1, 3.0F);
        searchEdit.setLayoutParams(linearParam);
        // The field and the clear icon start hidden; exitSearch returns them to this state.
        searchEdit.setVisibility(View.GONE);
        searchEdit.setId(View.generateViewId());
        searchEdit.setTypeface(typeface);
        searchEdit.setBackgroundResource(android.R.color.transparent);
        searchEdit.setBackgroundColor(Color.TRANSPARENT);
        searchEdit.setTextSize(14.0F);
        searchEdit.setHint(launcher.getResources().getString(R.string.searchappbyname));

        searchViewBackLin.addView(searchEdit);

        clearIcon = new ImageView(launcher);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(searchIconSideMargin, searchIconSideMargin, 0f);
        clearIcon.setLayoutParams(params);
        clearIcon.setPadding(searchIconPaddingMargin, searchIconPaddingMargin, searchIconPaddingMargin, searchIconPaddingMargin);
        clearIcon.setImageResource(R.drawable.cancel);
        LauncherUtils.addWord(clearIcon, R.string.clear);
        clearIcon.setVisibility(View.GONE);
        int whiteNew = Color.parseColor("#FFFFFF");
        clearIcon.setColorFilter(whiteNew);
        clearIcon.setBackgroundColor(Color.TRANSPARENT);
        searchViewBackLin.addView(clearIcon);

        titleText = rootView.findViewById(R.id.appsearchTV);
        titleText.setTypeface(typeface);
        searchEdit.setOnEditorActionListener(new SearchActionListener());

        BindAppSearchLayout.setSearchActivity(launcherCopy);

        searchIcon.setOnClickListener(new SearchIconClickListener(this));

        searchViewBackLin.setOnClickListener(new SearchClickListener(this));

        clearIcon.setOnClickListener(new ClearSearchListener(this));

        if (this.alphabetLabel != null) {
            this.alphabetLabel.setVisibility(View.INVISIBLE);
        }

        // The detector is fed by AlphabetVisibilityTouchListener with touches on the sliding
        // layout; its scroll callbacks move scrollX and scrollY.
        gestureDetector = new GestureDetector(launcherCopy, new ScrollGestureListener(this));
        slidingLayout.setOnTouchListener(new AlphabetVisibilityTouchListener(this));

        LauncherUtils.applyLocale();

        // As soon as the user starts dragging the list, the letter label is hidden and, if the
        // keyboard is up, toggleSoftInput closes it.
        appList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (alphabetLabel != null) {
                        alphabetLabel.setVisibility(View.INVISIBLE);
                    }
                    if (keyboardVisible && inputMethodManager != null) {
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                }
            }
        });

        // The adapter and the section tables below read this same list, so section positions match
        // adapter positions while the full list is shown.
        apps = AppSetup.getAppListManager().apps;

        // Grid uses 4 spans and list uses 1; orientation 1 is vertical. Any other list type leaves
        // appList with no layout manager or adapter.
        if (Launcher.instance.getSelectedAppListType().equals("GRID_TYPE")) {
            int maxHeight = 4;
            layoutManager = new WrapContentGridLayoutManager(launcher, maxHeight);
            layoutManager.setOrientation(1);

            appList.setLayoutManager(layoutManager);
            appAdapter = new AppListAdapter(launcher, apps, screenWidth, "GRID_TYPE", viewConfig, appInfo, selectionTarget);
            appList.setAdapter(appAdapter);
        } else if (Launcher.instance.getSelectedAppListType().equals("LIST_TYPE")) {
            int maxHeight = 1;
            layoutManager = new WrapContentGridLayoutManager(launcher, maxHeight);
            layoutManager.setOrientation(1);
            appList.setLayoutManager(layoutManager);
            appAdapter = new AppListAdapter(launcher, apps, screenWidth, "LIST_TYPE", viewConfig, appInfo, selectionTarget);
            appList.setAdapter(appAdapter);
        }

        if (alphabetLabel != null) {
            alphabetLabel.setVisibility(View.INVISIBLE);
        }

        List<AppNode> items = apps;

        sectionSet = new LinkedHashSet();
        sectionList = new LinkedList();
        // Labels starting with a digit share the single section #.
        Pattern pattern = Pattern.compile("[0-9]");
        if (items != null) {
            int alphabetIndex = 0;
            for (int i = 0; i < items.size(); ++i) {
                AppNode item = (AppNode) items.get(i);
                // The section key is the upper-cased first character: Maps gives M, 7-Zip gives 7
                // and then #, and an empty label gives a period.
                String currentSection = !item.label.isEmpty() ? item.label.substring(0, 1).toUpperCase() : ".";
                if (pattern.matcher(currentSection).matches()) {
                    currentSection = "#";
                }
                // Only the first app with a given key records a section, so each letter maps to
                // its first position; sections stay contiguous only if the list is sorted by
                // label.
                if (sectionSet.add(currentSection)) {
                    HashMap<String, Object> sectionDetails = new HashMap<>();
                    sectionDetails.put("ALPHABET_SECTION_INDEX", i);
                    sectionDetails.put("SECTION_ALPHABET", currentSection);
                    // alphabetIndex always equals the current size, so this appends and keeps
                    // sectionList aligned with the order of sectionSet.
                    sectionList.add(alphabetIndex, sectionDetails);
                    ++alphabetIndex;
                }
            }
        }

        // Clears letters left from an earlier build so they are not duplicated.
        sideIndex.removeAllViews();
        for (int i = 0; i < sectionList.size(); i++) {
            TextView alphabet = new TextView(launcher);
            String letter = String.valueOf(((HashMap) sectionList.get(i)).get("SECTION_ALPHABET"));
            alphabet.setText(letter);
            alphabet.setGravity(Gravity.CENTER);
            int smallTextSize = 11;
            LauncherUtils.setTextStyle(alphabet, smallTextSize, fontSizeOffset, textColor, typeface, Typeface.NORMAL);
            alphabet.setTextColor(Color.parseColor("#FFFFFF"));
            alphabet.setClickable(false);
            // Weight 1 on every letter splits the index height evenly, matching the equal slices
            // scrollToSection assumes.
            alphabet.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            sideIndex.addView(alphabet);

        }

        sideIndex.setOnTouchListener(new SideIndexTouchListener(this));

        return rootView;
    }

    // Shows the apps whose label contains the typed text.
    public final void applyFilter(String text, ArrayList<AppNode> filtered, RecyclerView list, AppListAdapter adapter) {
        // Matching is a case-insensitive substring test: ma matches Maps and Gmail, and empty text
        // matches every app.
        filtered.clear();
        for (AppNode app : apps) {
            if (app.label.toLowerCase().contains(text.toLowerCase())) {
                filtered.add(app);
            }
        }
        // The adapter now holds the filtered list itself, and setting it again on the RecyclerView
        // makes it rebind all rows.
        adapter.apps = filtered;
        list.setAdapter(adapter);
    }

    /**
     * Restores the idle page: the full list goes back in the adapter, the side index and title are
     * shown, the search field and clear icon are hidden, and the search glyph returns to the icon.
     */
    public final void exitSearch() {
        if (appAdapter != null) {
            appAdapter.apps = apps;

            appList.setAdapter(appAdapter);
        }

        sideIndex.setVisibility(View.VISIBLE);
        searchEdit.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);

        searchEdit.clearFocus();

        searchIcon.setImageResource(R.drawable.search);
        LauncherUtils.addWord(searchIcon, R.string.search);
        clearIcon.setVisibility(View.GONE);

        // Detaches the watcher so later edits to the hidden field do not refilter.
        if (searchWatcher != null) {
            searchEdit.removeTextChangedListener(searchWatcher);
        }

        // toggleSoftInput flips the keyboard, so it is only called when the layout listener says
        // the keyboard is showing.
        if (keyboardVisible && inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }

        searching = false;
    }
}
