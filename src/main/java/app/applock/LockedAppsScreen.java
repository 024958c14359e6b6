/*
 * Shows a full-screen list of launchable activities so the user can mark apps as locked, and
 * writes those marks back to the TAB_LOCKED_APPS table. buildView lays out a header with back and
 * menu buttons above a RecyclerView, then starts AppLoadTask. That task reads launcher activities
 * on a background thread, flags the ones already stored as locked, sorts them, and attaches the
 * adapter on the UI thread. The apps list carries each row's pinned flag, which saveLockedApps
 * persists when hasPrevious or hasNext finds LauncherState.paused set.
 */
package app.applock;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AppListAdapter;
import app.about.KeyCapView;
import app.about.PageBase;
import app.db.DatabaseHelper;
import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import model.AppNode;
import app.util.AppInfo;
import app.util.AppSetup;
import app.util.LauncherState;
import app.util.LauncherUtils;
import app.util.PageNavigation;
import app.util.ViewSteps;

public final class LockedAppsScreen extends PageBase implements PageNavigation {
    /**
     * Rows handed to the adapter; saveLockedApps reads each row's pinned flag from this list.
     */
    public ArrayList<AppNode> apps;
    public RelativeLayout container;
    /**
     * Options overlay; hasNext removes it from container and clears this field.
     */
    public RelativeLayout overlay;
    public RecyclerView recyclerView;
    /**
     * Cell styling built in buildView before the load task starts, then passed to AppListAdapter
     * in onPostExecute.
     */
    public AppInfo style;

    /**
     * onPreExecute puts a fresh list in apps, doInBackground fills and sorts it off the UI thread,
     * and onPostExecute binds it to the RecyclerView on the UI thread.
     */
    public final class AppLoadTask extends AsyncTask<String, Integer, String> {
        @Override // android.os.AsyncTask
        public final String doInBackground(String[] strArr) {
            // Fills the list object already held in apps, because onPostExecute reads apps back
            // rather than the return value, which is always null.
            ArrayList<AppNode> arrayList = LockedAppsScreen.this.apps;
            System.currentTimeMillis();
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            } else {
                arrayList.clear();
            }
            PackageManager packageManager = Launcher.instance.getPackageManager();
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            // Flags of 0 apply no filtering, so every activity declaring MAIN with LAUNCHER is
            // returned; an app with two launcher entries yields two rows.
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
            HashSet lockedApps = DatabaseHelper.instance.getLockedApps();
            for (ResolveInfo resolveInfo : queryIntentActivities) {
                // A failure on one activity skips only that row, leaving the rest of the list
                // intact.
                try {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    String packageName = activityInfo.packageName;
                    String name = activityInfo.name;
                    String obj = activityInfo.loadLabel(packageManager).toString();
                    if (obj.isEmpty()) {
                        // Apps without a label sort to the end of the list
                        obj = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                    }
                    AppNode appNode = new AppNode();
                    appNode.label = obj;
                    appNode.packageName = packageName;
                    appNode.className = name;
                    // Stored locked entries are matched per activity on the key
                    // className##packageName, for example Main##pkg for class Main in package pkg.
                    if (lockedApps.contains(name + "##" + packageName)) {
                        appNode.pinned = true;
                    } else {
                        appNode.pinned = false;
                    }
                    arrayList.add(appNode);
                } catch (Exception unused) {
                }
            }
            // Sorted on the background thread so the adapter receives rows already in order.
            Collections.sort(arrayList, LauncherUtils.NAME_COMPARATOR);
            return null;
        }

        @Override // android.os.AsyncTask
        public final void onPostExecute(String str) {
            Launcher instance = Launcher.instance;
            LockedAppsScreen lockedAppsScreen = LockedAppsScreen.this;
            ArrayList<AppNode> arrayList = lockedAppsScreen.apps;
            int i = instance.screenWidth;
            AppInfo appInfo = lockedAppsScreen.style;
            String str2 = lockedAppsScreen.themeColorHex;
            AppListAdapter appListAdapter = new AppListAdapter(instance, instance, arrayList, i, appInfo, str2);
            LockedAppsScreen.this.recyclerView.setAdapter(appListAdapter);
            Launcher instance2 = Launcher.instance;
            DividerItemDecoration itemDecoration = new DividerItemDecoration(instance2, DividerItemDecoration.VERTICAL);
            // The divider drawable follows the theme's dark-mode setting; one decoration is added
            // per task run.
            if (LockedAppsScreen.this.theme.isDarkMode()) {
                itemDecoration.setDrawable(LockedAppsScreen.this.launcher.getResources().getDrawable(R.drawable.custom_divider_dark));
            } else {
                itemDecoration.setDrawable(LockedAppsScreen.this.launcher.getResources().getDrawable(R.drawable.custom_divider));
            }
            LockedAppsScreen.this.recyclerView.addItemDecoration(itemDecoration);
        }

        @Override // android.os.AsyncTask
        public final void onPreExecute() {
            LockedAppsScreen.this.apps = new ArrayList<>();
        }
    }

    /**
     * Back handling returns true in both branches; when LauncherState.paused is set it first
     * clears the flag, persists the locked set and asks the launcher to refresh its app list.
     */
    @Override
    public final boolean hasPrevious() {
        if (LauncherState.paused) {
            LauncherState.paused = false;
            saveLockedApps();
            Launcher.instance.refreshAppList();
            return true;
        }
        return true;
    }

    public final View buildView() {
        // Called before anything below reads theme, colors or pageLayout.
        init();
        String subTextColor = this.theme.getSecondaryColor();
        int itemSizePercent = this.theme.getIconBaseWidthPer();
        int textSizePercent = this.theme.getIconBaseHeightPer();
        // Cells are square, sized as a percentage of screen width: 20 percent of a 1080-pixel
        // screen gives 216 pixels for both width and height.
        int i = (itemSizePercent * Launcher.instance.screenWidth) / 100;
        int i2 = (Launcher.instance.screenWidth * textSizePercent) / 100;
        this.theme.getIconShapeColor();
        // Every cell uses a single label text size of 15.
        int[] iArr = {15};
        AppInfo appInfo = new AppInfo();
        this.style = appInfo;
        appInfo.width = i;
        appInfo.height = i;
        Objects.requireNonNull(this.theme);
        AppInfo appInfo2 = this.style;
        appInfo2.padding = unit;
        // The icon takes 90 percent of the cell each way, while the image proportions come from
        // the saved app preferences.
        appInfo2.iconWidthPercent = 90;
        appInfo2.iconHeightPercent = 90;
        appInfo2.imageWidthPercent = AppSetup.getAppPreferences().getIconImageWidthPer();
        this.style.imageHeightPercent = AppSetup.getAppPreferences().getIconImageHeightPer();
        AppInfo appInfo3 = this.style;
        appInfo3.fontSize = fontSizeOffset;
        appInfo3.typeface = typeface;
        appInfo3.accentColor = subTextColor;
        appInfo3.showLabel = true;
        appInfo3.paddingTop = 0;
        appInfo3.paddingBottom = 0;
        appInfo3.labelStyle = 0;
        appInfo3.textSizes = iArr;
        appInfo3.singleLine = true;
        appInfo3.showBadge = false;
        appInfo3.fontColor = this.textColor;
        this.container = new RelativeLayout(Launcher.instance);
        this.container.setLayoutParams(this.pageLayout.getLayoutParams());
        this.pageLayout.addView(this.container);
        Launcher.instance.currentDialog = this;
        LinearLayout linearLayout = new LinearLayout(Launcher.instance);
        // -1 is MATCH_PARENT, so this vertical column fills the container.
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        linearLayout.setBackgroundColor(Color.parseColor("#" + this.headerColor));
        linearLayout.setOrientation(1);
        this.container.addView(linearLayout);
        // Header height is one sixth of the screen width, e.g. 180 pixels on a 1080-pixel screen;
        // the square buttons use that size with a quarter of it, 45 pixels, as padding on each
        // side.
        int i3 = Launcher.instance.screenWidth / 6;
        KeyCapView keyCapView = new KeyCapView(Launcher.instance, Launcher.instance.screenWidth, i3, this.themeColorHex, this.theme);
        keyCapView.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, i3));
        keyCapView.setOrientation(0);
        keyCapView.setBackgroundColor(Color.parseColor("#" + this.headerColor));
        linearLayout.addView(keyCapView);
        int i4 = i3 / 4;
        ImageView imageView = new ImageView(Launcher.instance);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(i3, i3));
        imageView.setPadding(i4, i4, i4, i4);
        imageView.setImageResource(R.drawable.ic_back);
        LauncherUtils.addWord(imageView, R.string.back);
        imageView.setColorFilter(Color.parseColor("#" + this.borderColor));
        keyCapView.addView(imageView);
        imageView.setOnClickListener(new DialogDismissListener(this));
        TextView textView = new TextView(Launcher.instance);
        // Weight 1 lets the title take the width left over, and the right margin of one header
        // height keeps room for the menu button.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth - (Launcher.instance.screenWidth / 12), i3, 1.0f);
        layoutParams.setMargins(0, 0, i3, 0);
        textView.setLayoutParams(layoutParams);
        ViewSteps.setTextRes(launcher, R.string.locked_app, textView);
        LauncherUtils.setTextStyle(textView, 18, fontSizeOffset, this.textColor, typeface, 1);
        // 8388627 is Gravity.START combined with Gravity.CENTER_VERTICAL.
        textView.setGravity(8388627);
        keyCapView.addView(textView);
        ImageView imageView2 = new ImageView(Launcher.instance);
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(i3, i3));
        imageView2.setPadding(i4, i4, i4, i4);
        imageView2.setImageResource(R.drawable.dots_vertical);
        LauncherUtils.addWord(imageView2, R.string.more);
        imageView2.setColorFilter(Color.parseColor("#" + this.borderColor));
        keyCapView.addView(imageView2);
        imageView2.setOnClickListener(new ShowChangeOverlayListener(this));
        RelativeLayout relativeLayout = new RelativeLayout(Launcher.instance);
        // A one-pixel-high strip in the card color separates the header from the list.
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, 1));
        relativeLayout.setBackgroundColor(Color.parseColor("#" + this.cardColor));
        linearLayout.addView(relativeLayout);
        this.recyclerView = new RecyclerView(Launcher.instance, null);
        // Zero height with weight 1 makes the list fill whatever height the header leaves.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, 0, 1.0f);
        this.recyclerView.setLayoutParams(layoutParams2);
        // The list is moved down by 10 percent of rowHeight, e.g. 12 pixels when rowHeight is 120.
        this.recyclerView.setY((this.rowHeight * 10) / 100.0f);
        linearLayout.addView(this.recyclerView);
        // A one-column grid lays the rows out as a plain vertical list.
        LinearLayoutManager layoutManager = new GridLayoutManager(Launcher.instance, 1);
        layoutManager.setOrientation(1);
        this.recyclerView.setLayoutManager(layoutManager);
        // Rows arrive asynchronously, so the page is returned before the list has any data.
        new AppLoadTask().execute(new String[0]);
        return this.pageLayout;
    }

    /**
     * Returns true only when it closed the options overlay; otherwise, if LauncherState.paused is
     * set, it clears the flag, persists the locked set and requests an interstitial ad, and
     * returns false either way.
     */
    @Override
    public final boolean hasNext() {
        ViewGroup viewGroup;
        RelativeLayout relativeLayout = this.overlay;
        // The parent check skips an overlay that is no longer attached to container; closing it
        // also sets both system bars to white.
        if (relativeLayout != null && relativeLayout.getParent() == (viewGroup = this.container)) {
            viewGroup.removeView(this.overlay);
            this.overlay = null;
            LauncherUtils.setSystemBarColors("ffffff", "ffffff");
            return true;
        } else if (LauncherState.paused) {
            LauncherState.paused = false;
            saveLockedApps();
            Launcher.instance.showInterstitialAd();
            return false;
        } else {
            return false;
        }
    }

    /**
     * Replaces the whole TAB_LOCKED_APPS table with the rows whose pinned flag is set, then
     * reloads LauncherState.hiddenApps from the database.
     */
    public final void saveLockedApps() {
        // With no rows loaded the method returns before the delete, so the stored locked set stays
        // as it was.
        if (this.apps.size() <= 0) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.apps.size(); i++) {
            if (this.apps.get(i).pinned) {
                arrayList.add(this.apps.get(i));
            }
        }
        DatabaseHelper databaseHelper = DatabaseHelper.instance;
        // Deleting first drops any app that is no longer pinned; with no pinned rows the table
        // ends up empty.
        databaseHelper.database.execSQL("delete from TAB_LOCKED_APPS");
        if (arrayList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                // sqlEscapeString wraps each value in single quotes and doubles any quote inside,
                // so it's becomes 'it''s'.
                String sqlEscapeString = DatabaseUtils.sqlEscapeString(((AppNode) arrayList.get(i2)).label);
                String sqlEscapeString2 = DatabaseUtils.sqlEscapeString(((AppNode) arrayList.get(i2)).packageName);
                String sqlEscapeString3 = DatabaseUtils.sqlEscapeString(((AppNode) arrayList.get(i2)).className);
                sb2.append("(");
                sb2.append(sqlEscapeString);
                sb2.append(",");
                sb2.append(sqlEscapeString2);
                sb2.append(",");
                sb2.append(sqlEscapeString3);
                sb2.append(")");
                // The last tuple ends with a semicolon and the others with a comma and newline, so
                // two apps give (a,b,c),\n(d,e,f); in one statement.
                if (i2 == arrayList.size() - 1) {
                    sb2.append(";");
                } else {
                    sb2.append(",\n");
                }
            }
            // One multi-row INSERT writes label, package and activity class into the three columns
            // in that order.
            sb.append("INSERT INTO ");
            sb.append("TAB_LOCKED_APPS");
            sb.append("(");
            sb.append("COL_HIDDEN_APP_NAME");
            sb.append(",");
            sb.append("COL_ALL_APPS_PACKG");
            sb.append(",");
            sb.append("COL_ALL_APPS_ACTIVITY");
            sb.append(") VALUES ");
            sb.append(sb2);
            databaseHelper.database.execSQL(sb.toString());
        }
        // Reloads the locked set held in LauncherState from the rows just written.
        LauncherState.hiddenApps = databaseHelper.getLockedApps();
    }
}
