/*
 * Builds the all-apps screen inside the given parent and keeps it in step with the app list
 * manager. The constructor places a search box above two panes of equal height that share the same
 * offset. One pane is a recent/search-results grid that starts hidden; the other is the sectioned
 * app list, with an alphabet bar and a loading overlay on top. updateAppList groups the ordered
 * apps into letter sections held in the shared sections list, which the active adapter and the
 * alphabet bar both read. Which adapter is active follows the launcher's selected list type, which
 * is read again on every refreshAdapter and notifyVisibleRange call.
 */
package allapps;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import app.search.AlphabetBar;
import app.search.AppListAdapter;
import app.search.SearchBoxView;
import app.sections.SectionAdapter;
import launcher.sections.AppSectionAdapter;
import model.AppNode;
import app.util.AppSetup;
import app.util.AppsListCallback;
import app.util.AppsListener;
import app.util.LauncherUtils;
import app.util.ViewSteps;

public final class AllAppsList implements AppsListCallback {
    public AlphabetBar alphabetBar;
    public WrapContentGridLayoutManager appsLayoutManager;
    public RecyclerView appsRecycler;
    public List<AppNode> currentApps;

    public RecyclerView recentRecycler;
    public WrapContentGridLayoutManager recentLayoutManager;
    public AppListAdapter recentAdapter;

    public AppSectionAdapter listAdapter;
    public SectionAdapter gridAdapter;

    public final Launcher launcher;
    public RelativeLayout listLayout;
    public LoadingView loadingView;
    public int listItemWidth;
    public RelativeLayout recentLayout;
    public SearchBoxView searchBox;
    public TextView recentTitle;
    public List<AppNode> allApps = new ArrayList();
    /**
     * Section keys already seen in the current build; when adding a key fails, its section already
     * exists.
     */
    public final LinkedHashSet sectionLetters = new LinkedHashSet();
    /**
     * Ordered section maps, one per first-seen key, each holding the key, the flat index of its
     * first app and its app list; shared by reference with the adapters and the alphabet bar.
     */
    public final LinkedList sections = new LinkedList();
    /**
     * Reused buffer for search matches, cleared on each query by SearchTextWatcher.
     */
    public final ArrayList<AppNode> searchResults = new ArrayList<>();

    public AllAppsList(RelativeLayout relativeLayout) {
        this.launcher = Launcher.instance;
        Log.d("Corvin", "AllAppsList object created");
        RelativeLayout relativeLayout2 = new RelativeLayout(Launcher.instance);
        relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        relativeLayout.addView(relativeLayout2);
        // The search box takes 6% of the screen height and the panes take the rest; on a 2000 px
        // screen that is 120 px and 1880 px, with both panes placed at y = 120.
        int i = (Launcher.instance.screenHeight * 6) / 100;
        int i2 = Launcher.instance.screenHeight - i;
        this.searchBox = new SearchBoxView(launcher);
        this.searchBox.setLayoutParams(new RelativeLayout.LayoutParams(-1, i));
        relativeLayout2.addView(this.searchBox);
        this.recentLayout = new RelativeLayout(launcher);
        this.recentLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, i2));
        this.recentLayout.setY(i);
        relativeLayout2.addView(this.recentLayout);
        // The recent pane starts GONE (8), so the app list shows directly beneath the search box.
        this.recentLayout.setVisibility(8);
        int i3 = LauncherUtils.dpToPixels(30.0f);
        this.recentTitle = new TextView(launcher);
        this.recentTitle.setLayoutParams(new RelativeLayout.LayoutParams(-1, i3));
        this.recentTitle.setGravity(16);
        this.recentTitle.setTextSize(11.0f);
        // Left padding is three quarters of the 30 dp title height.
        this.recentTitle.setPadding((int) (((float) i3) * 0.75f), 0, 0, 0);
        this.recentTitle.setTypeface(Launcher.instance.getTypeface());
        ViewSteps.setTextRes(Launcher.instance, R.string.recent_apps, this.recentTitle);
        this.recentLayout.addView(this.recentTitle);
        this.recentRecycler = new RecyclerView(launcher, null);
        this.recentRecycler.setLayoutParams(new RelativeLayout.LayoutParams(-1, i2 - i3));
        this.recentRecycler.setY(i3);
        this.recentLayout.addView(this.recentRecycler);
        // Four-column vertical grid for recent apps and search results.
        this.recentLayoutManager = new WrapContentGridLayoutManager(launcher, 4);
        this.recentLayoutManager.setOrientation(1);
        this.recentRecycler.setLayoutManager(this.recentLayoutManager);
        this.recentAdapter = new AppListAdapter();
        this.recentRecycler.setAdapter(this.recentAdapter);
        this.searchBox.setOnSearchBoxButtonsListener(new SearchButtonsListener(this));
        this.listLayout = new RelativeLayout(launcher);
        this.listLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, i2));
        this.listLayout.setY(i);
        relativeLayout2.addView(this.listLayout);
        // List width is 92% of the screen, for example 993 px on a 1080 px screen; the same width
        // is handed to whichever section adapter is built.
        this.listItemWidth = (Launcher.instance.screenWidth * 92) / 100;
        this.appsRecycler = new RecyclerView(launcher, null);
        this.appsRecycler.setLayoutParams(new RelativeLayout.LayoutParams(this.listItemWidth, -1));
        // Turning off clip-to-padding while adding 40 dp of bottom padding lets the last rows
        // scroll clear of the bottom edge and still draw through the padding.
        this.appsRecycler.setClipToPadding(false);
        this.appsRecycler.setPadding(0, 0, 0, LauncherUtils.dpToPixels(40.0f));
        this.listLayout.addView(this.appsRecycler);
        // A one-column grid, so each adapter position is one full-width row.
        this.appsLayoutManager = new WrapContentGridLayoutManager(launcher, 1);
        this.appsLayoutManager.setOrientation(1);
        this.appsRecycler.setLayoutManager(this.appsLayoutManager);
        // Only the exact strings GRID_TYPE and LIST_TYPE pick an adapter; any other value leaves
        // the recycler without one until refreshAdapter runs under a known type.
        if (Launcher.instance.getSelectedAppListType().equals("GRID_TYPE")) {
            this.gridAdapter = new SectionAdapter(this.sections, this.listItemWidth);
            this.appsRecycler.setAdapter(this.gridAdapter);
        } else {
            if (Launcher.instance.getSelectedAppListType().equals("LIST_TYPE")) {
                this.listAdapter = new AppSectionAdapter(this.sections, this.listItemWidth);
                this.appsRecycler.setAdapter(this.listAdapter);
            }
        }
        // The alphabet bar is four tenths-of-width units wide and pinned to the right edge: on a
        // 1080 px screen the unit is 108, so the bar is 432 px wide at x = 648 and overlaps the
        // list.
        int i4 = (Launcher.instance.screenWidth * 10) / 100;
        this.alphabetBar = new AlphabetBar(launcher, i4);
        this.alphabetBar.setLayoutParams(new ViewGroup.LayoutParams(i4 * 4, -1));
        this.listLayout.addView(this.alphabetBar);
        this.alphabetBar.setX((float) (Launcher.instance.screenWidth - (i4 * 4)));
        this.alphabetBar.setOnAllAppsAlphabetListener(new AlphabetListener(this));
        this.loadingView = new LoadingView(launcher);
        this.loadingView.setLayoutParams(new ViewGroup.LayoutParams(-1, i2));
        // Because it is clickable, the loading overlay swallows taps aimed at the list beneath it
        // until updateAppList hides it.
        this.loadingView.setClickable(true);
        this.listLayout.addView(this.loadingView);
        // This runs after the alphabet bar and loading view exist, because updateAppList writes to
        // both; a null or empty list here leaves the overlay showing.
        updateAppList(AppSetup.getAppListManager().apps);
        this.appsRecycler.addOnScrollListener(new ScrollListener());
        if (Launcher.appData != null) {
            Launcher.appData.settings = this;
        }
        // Later loads from the manager rebuild the sections through this listener.
        AppSetup.getAppListManager().primaryListener = new AppsListener() {
            @Override // app.util.AppsListener
            public final void onAppsLoaded(List list) {
                Log.d("Corvin", "AllAppsList remove busy layout");
                AllAppsList.this.updateAppList(list);
            }
        };
    }

    /**
     * Rebuilds the sections from a list already ordered by label; a null or empty list is ignored,
     * and the previous sections, currentApps and loading overlay stay as they were.
     */
    public final void updateAppList(List<AppNode> list) {
        if (list != null && list.size() > 0) {
            this.currentApps = list;
            this.sectionLetters.clear();
            this.sections.clear();
            Pattern compile = Pattern.compile("[0-9]");
            if (list.size() > 0) {
                List linkedList = null;
                int i = 0;
                for (int i2 = 0; i2 < list.size(); i2++) {
                    AppNode appNode = list.get(i2);
                    String str = appNode.label;
                    // The key is the uppercased first character, or "." for a missing or empty
                    // label; an ASCII digit becomes "#".
                    String substring = (str == null || str.isEmpty()) ? "." : appNode.label.substring(0, 1).toUpperCase();
                    if (compile.matcher(substring).matches()) {
                        substring = "#";
                    }
                    // A new section opens only on a key's first appearance, and every app goes
                    // into the most recently opened section, so runs stay grouped only when equal
                    // keys are adjacent. Example: Alarm, apps, 2048, Browser yield A (index 0, two
                    // apps), # (index 2) and B (index 3).
                    if (this.sectionLetters.add(substring)) {
                        List linkedList2 = new ArrayList();
                        HashMap hashMap = new HashMap();
                        hashMap.put("ALPHABET_SECTION_INDEX", Integer.valueOf(i2));
                        hashMap.put("SECTION_ALPHABET", substring);
                        hashMap.put("SECTION_LIST", linkedList2);
                        // Because the list was cleared first, inserting at the running count i is
                        // an append.
                        this.sections.add(i, hashMap);
                        linkedList = linkedList2;
                        i++;
                    }
                    if (linkedList != null) {
                        linkedList.add(appNode);
                    }
                }
            }
            // The adapter refresh, the alphabet bar update and hiding the overlay (INVISIBLE) all
            // come after the rebuild, so they see the complete sections.
            refreshAdapter();
            this.alphabetBar.setAlphabetList(this.sections);
            this.loadingView.setVisibility(4);
        }
    }

    /**
     * Reports the first and last visible adapter positions to the active adapter; before layout
     * both can be -1 (NO_POSITION).
     */
    public final void notifyVisibleRange() {
        if (Launcher.instance.getSelectedAppListType().equals("GRID_TYPE")) {
            SectionAdapter cardSectionAdapter = this.gridAdapter;
            if (!(cardSectionAdapter == null || this.appsLayoutManager == null)) {
                int first = this.appsLayoutManager.findFirstVisibleItemPosition();
                int last = this.appsLayoutManager.findLastVisibleItemPosition();
                cardSectionAdapter.updateVisibleRange(first, last);
            }
        } else {
            if (Launcher.instance.getSelectedAppListType().equals("LIST_TYPE")) {
                AppSectionAdapter listSectionAdapter = this.listAdapter;
                if (listSectionAdapter != null && this.appsLayoutManager != null) {
                    int first = this.appsLayoutManager.findFirstVisibleItemPosition();
                    int last = this.appsLayoutManager.findLastVisibleItemPosition();
                    listSectionAdapter.updateVisibleRange(first, last);
                }
            }
        }
    }

    /**
     * Reuses the adapter of the selected type, pointing it at sections and forcing a full rebind,
     * or creates it if absent. The other type's adapter is dropped, so a later switch starts
     * fresh. Unknown type strings change nothing.
     */
    public final void refreshAdapter() {
        if (Launcher.instance.getSelectedAppListType().equals("GRID_TYPE")) {
            SectionAdapter cardSectionAdapter = this.gridAdapter;
            if (cardSectionAdapter != null) {
                this.appsRecycler.setAdapter(cardSectionAdapter);
                SectionAdapter cardSectionAdapter2 = this.gridAdapter;
                cardSectionAdapter2.sections = this.sections;
                cardSectionAdapter2.notifyDataSetChanged();
            } else {
                this.gridAdapter = new SectionAdapter(this.sections, this.listItemWidth);
                this.appsRecycler.setAdapter(this.gridAdapter);
            }
            this.listAdapter = null;
            return;
        }
        if (Launcher.instance.getSelectedAppListType().equals("LIST_TYPE")) {
            AppSectionAdapter listSectionAdapter = this.listAdapter;
            if (listSectionAdapter != null) {
                this.appsRecycler.setAdapter(listSectionAdapter);
                AppSectionAdapter listSectionAdapter2 = this.listAdapter;
                listSectionAdapter2.sections = this.sections;
                listSectionAdapter2.notifyDataSetChanged();
            } else {
                this.listAdapter = new AppSectionAdapter(this.sections, this.listItemWidth);
                this.appsRecycler.setAdapter(this.listAdapter);
            }
            this.gridAdapter = null;
        }
    }
}
