/*
 * Shows the apps marked hidden as a grid inside a full-screen overlay, and writes the user's hide
 * choices back to the hidden-app table. createContentView builds the header, the empty-state text
 * and two grids, then starts LoadAppsTask. That task pairs every launchable activity with the
 * stored hidden set and fills the shared appItems list. saveHiddenApps reads the hidden flags on
 * appItems to rewrite the table and prune the recent-apps string, then reloads. hasNext handles
 * back presses by closing the open layer, committing the selection grid, or leaving the page.
 */
package app.hiddenapps;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.about.KeyCapView;
import app.about.OutlineIconView;
import app.about.PageBase;
import app.db.DatabaseHelper;
import filter.AppFilter;
import launcher.appchooser.CheckableAppAdapter;
import launcher.appchooser.HiddenAppAdapter;
import model.AppNode;
import app.util.AppInfo;
import app.util.AppSetup;
import app.util.LauncherState;
import app.util.LauncherUtils;
import app.util.PageNavigation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import app.util.ColorStrings;
import app.util.ViewSteps;

public final class HiddenAppsPage extends PageBase implements PageNavigation
{
    public CheckableAppAdapter adapter;

    /**
     * Icon edge in pixels, computed once in createContentView and handed to each HiddenAppAdapter
     * that LoadAppsTask builds.
     */
    public int iconSize;
    /**
     * Cell layout whose height equals its width; it shares the textSizes array with secondConfig.
     */
    public AppInfo firstConfig;
    /**
     * Cell layout whose height comes from the theme's height percent; it is the one passed to the
     * hidden-app grid adapter.
     */
    public AppInfo secondConfig;
    /**
     * Self-reference set in createContentView so the inner task can pass the page to its adapter.
     */
    public HiddenAppsPage page;
    public ImageView addButton;
    public TextView emptyText;
    public RecyclerView appGrid;
    public HiddenAppAdapter gridAdapter;
    public RecyclerView selectionGrid;
    /**
     * Key of one app that saveHiddenApps unhides instead of keeping. It is reset to empty after it
     * matches an item.
     */
    public String pendingKey;
    /**
     * Every launchable activity, sorted, each with a hidden flag. LoadAppsTask replaces the whole
     * list; saveHiddenApps and onPostExecute read it.
     */
    public List<AppNode> appItems;
    public RelativeLayout loadingView;
    /**
     * Root layer added to pageLayout; the other three overlays are children that hasNext removes
     * first.
     */
    public RelativeLayout overlay;
    public RelativeLayout firstOverlay;
    public RelativeLayout secondOverlay;
    public RelativeLayout thirdOverlay;

    public HiddenAppsPage()
    {
        this.pendingKey = "";
    }

    public final View createContentView()
    {
        // Runs before any theme, size or colour field below is read.
        this.init();
        this.page = this;
        final String textColor = this.theme.getSecondaryColor();
        // Integer math truncates at each division. With screenWidth 1080 and a base width of 20%,
        // width is 216. A shape pref of 100 keeps 216, and an image width of 80% gives iconSize
        // 172, from 172.8.
        final int width = this.theme.getIconBaseWidthPer() * this.screenWidth / 100;
        final int height = this.screenWidth * this.theme.getIconBaseHeightPer() / 100;
        this.iconSize = this.theme.getInt(R.string.pref_key__icon_shape_width_per, 100) * width / 100 * this.theme.getIconImageWidthPer() / 100;
        // One array object shared by both configs, so changing it changes both.
        final int[] textSizes = {15};
        (this.firstConfig = new AppInfo()).width = width;
        this.firstConfig.height = width;
        Objects.requireNonNull(this.theme);
        this.firstConfig.padding = this.unit;
        this.firstConfig.iconWidthPercent = 90;
        this.firstConfig.iconHeightPercent = 90;
        this.firstConfig.imageWidthPercent = AppSetup.getAppPreferences().getIconImageWidthPer();
        this.firstConfig.imageHeightPercent = AppSetup.getAppPreferences().getIconImageHeightPer();
        this.firstConfig.fontSize = this.fontSizeOffset;
        this.firstConfig.typeface = this.typeface;
        this.firstConfig.accentColor = textColor;
        this.firstConfig.showLabel = true;
        this.firstConfig.paddingTop = 0;
        this.firstConfig.paddingBottom = 0;
        this.firstConfig.labelStyle = 0;
        this.firstConfig.textSizes = textSizes;
        this.firstConfig.singleLine = true;
        this.firstConfig.showBadge = false;
        this.firstConfig.fontColor = this.textColor;
        (this.secondConfig = new AppInfo()).width = width;
        this.secondConfig.height = height;
        Objects.requireNonNull(this.theme);
        this.secondConfig.padding = this.unit;
        this.secondConfig.iconWidthPercent = 90;
        this.secondConfig.iconHeightPercent = 90;
        this.secondConfig.imageWidthPercent = AppSetup.getAppPreferences().getIconImageWidthPer();
        this.secondConfig.imageHeightPercent = AppSetup.getAppPreferences().getIconImageHeightPer();
        this.secondConfig.fontSize = this.fontSizeOffset;
        this.secondConfig.typeface = this.typeface;
        this.secondConfig.accentColor = textColor;
        this.secondConfig.showLabel = true;
        this.secondConfig.paddingTop = 0;
        this.secondConfig.paddingBottom = 0;
        this.secondConfig.labelStyle = 0;
        this.secondConfig.textSizes = textSizes;
        this.secondConfig.singleLine = true;
        this.secondConfig.showBadge = false;
        this.secondConfig.fontColor = this.textColor;
        // Registers this page as the launcher's current dialog before any view is built.
        Launcher.instance.currentDialog = this;
        (this.overlay = new RelativeLayout((Context) this.launcher)).setBackgroundColor(Color.parseColor(ColorStrings.builder("#").append(this.headerColor).toString()));
        this.overlay.setLayoutParams((ViewGroup.LayoutParams) this.pageLayout.getLayoutParams());
        this.pageLayout.addView((View) this.overlay);
        final LinearLayout linearLayout = new LinearLayout((Context) this.launcher);
        linearLayout.setLayoutParams((ViewGroup.LayoutParams) new RelativeLayout.LayoutParams(-1, -1));
        linearLayout.setBackgroundColor(Color.parseColor("#" + this.headerColor));
        linearLayout.setOrientation(1);
        this.overlay.addView((View) linearLayout);
        // The header is one sixth of the screen width, for example 180 px on a 1080 px screen.
        // Each header button is a 180 px square with a 60 px inset on every side, which leaves a
        // 60 px icon.
        final int headerHeight = this.screenWidth / 6;
        // The bar is 96% wide and shifted right by 2%, which centres it with equal side gaps.
        final KeyCapView view = new KeyCapView((Context) this.launcher, this.screenWidth * 96 / 100, headerHeight, this.themeColorHex, this.theme);
        view.setLayoutParams((ViewGroup.LayoutParams) new LinearLayout.LayoutParams(this.screenWidth * 96 / 100, headerHeight));
        view.setX(this.screenWidth * 2 / 100.0f);
        view.setOrientation(0);
        view.setBackgroundColor(0);
        linearLayout.addView((View) view);
        final int buttonPadding = headerHeight / 3;
        final ImageView imageView = new ImageView((Context) this.launcher);
        imageView.setLayoutParams((ViewGroup.LayoutParams) new LinearLayout.LayoutParams(headerHeight, headerHeight));
        imageView.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        imageView.setImageResource(R.drawable.ic_back);
        LauncherUtils.addWord(imageView, R.string.back);
        imageView.setColorFilter(Color.parseColor("#" + this.borderColor));
        view.addView((View) imageView);
        imageView.setOnClickListener(new ToggleListClickListener(this));
        final TextView textView = new TextView((Context) this.launcher);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.screenWidth * 50 / 100, headerHeight, 1.0f);
        layoutParams.setMargins(0, 0, 0, 0);
        textView.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
        ViewSteps.setTextRes((Context) this.launcher, R.string.hiddenApps, textView);
        LauncherUtils.setTextStyle(textView, 18, this.fontSizeOffset, this.textColor, this.typeface, 1);
        // 8388627 is Gravity.START | CENTER_VERTICAL, so the title sits at the start and is
        // centred vertically.
        textView.setGravity(8388627);
        view.addView((View) textView);
        (this.addButton = new ImageView((Context) this.launcher)).setLayoutParams((ViewGroup.LayoutParams) new LinearLayout.LayoutParams(headerHeight, headerHeight));
        this.addButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        this.addButton.setImageDrawable((Drawable) this.launcher.getResources().getDrawable(R.drawable.add));
        LauncherUtils.addWord(this.addButton, R.string.add);
        ColorStrings.colorFilter(ColorStrings.builder("#"), this.borderColor, this.addButton);
        view.addView((View) this.addButton);
        this.addButton.setOnClickListener(new ShowAppListListener(this, this.launcher));
        final ImageView imageView2 = new ImageView((Context) this.launcher);
        imageView2.setLayoutParams((ViewGroup.LayoutParams) new LinearLayout.LayoutParams(headerHeight, headerHeight));
        imageView2.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        imageView2.setImageDrawable((Drawable) this.launcher.getResources().getDrawable(R.drawable.dots_vertical));
        LauncherUtils.addWord(imageView2, R.string.more);
        imageView2.setColorFilter(Color.parseColor("#" + this.borderColor));
        view.addView((View) imageView2);
        imageView2.setOnClickListener(new PasswordOverlayListener(this));
        linearLayout.addView(this.createDivider());
        (this.emptyText = new TextView((Context) this.launcher)).setLayoutParams((ViewGroup.LayoutParams) new LinearLayout.LayoutParams(-1, 0, 1.0f));
        this.emptyText.setGravity(17);
        this.emptyText.setVisibility(8);
        ViewSteps.setTextRes((Context) this.launcher, R.string.noHiddenApp, this.emptyText);
        LauncherUtils.setTextStyle(this.emptyText, 16, this.fontSizeOffset, this.textColor, this.typeface, 0);
        linearLayout.addView((View) this.emptyText);
        // shared by both grids
        final LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(-1, 0, 1.0f);
        (this.appGrid = new RecyclerView((Context) this.launcher, null)).setLayoutParams((ViewGroup.LayoutParams) gridParams);
        // Hidden until onPostExecute knows whether any hidden apps exist.
        this.appGrid.setVisibility(8);
        this.appGrid.setBackgroundColor(0);
        linearLayout.addView((View) this.appGrid);
        (this.loadingView = LauncherUtils.createLoadingOverlay(this.screenWidth, this.unit, this.launcher.getResources().getString(R.string.please_wait), ColorStrings.builder("#80").append(this.headerColor).toString(), ColorStrings.builder("#").append(this.textColor).toString())).setVisibility(0);
        this.overlay.addView((View) this.loadingView);
        // The load starts after appGrid exists, and onPostExecute runs on the main thread after
        // this method has returned.
        new LoadAppsTask().execute((Object[])new String[0]);
        // The device-credential prompt appears only when the hidden-app lock is set and
        // LauncherState.ready is false. ready is cleared just below, so a true value set by
        // saveHiddenApps skips the prompt for one build only.
        if (!LauncherState.ready && this.theme.isHiddenAppLockDone())
        {
            final KeyguardManager keyguardManager = (KeyguardManager)launcherCopy.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null)
            {
                if (keyguardManager.isKeyguardSecure())
                {
                    // The confirm-credential screen is started from launcherCopy, and its result
                    // returns to that activity under request code 241.
                    launcherCopy.startActivityForResult(keyguardManager.createConfirmDeviceCredentialIntent((CharSequence)"Authentication required", (CharSequence)"password"), 241);
                }
                else
                {
                    // Reached when a keyguard exists but no secure lock is set; length 0 is
                    // Toast.LENGTH_SHORT.
                    Toast.makeText((Context)launcherCopy, "No any security setup done by user(pattern or password or pin or fingerprint", 0).show();
                }
            }
        }
        // Cleared on every build, so the skip granted by saveHiddenApps applies to only one build.
        LauncherState.ready = false;
        (this.selectionGrid = new RecyclerView((Context)this.launcher, null)).setLayoutParams((ViewGroup.LayoutParams)gridParams);
        this.selectionGrid.setVisibility(8);
        linearLayout.addView((View) this.selectionGrid);
        // One column in vertical orientation, so the selection grid behaves as a plain list.
        final LinearLayoutManager layoutManager = new GridLayoutManager((Context) this.launcher, 1);
        layoutManager.setOrientation(1);
        this.selectionGrid.setLayoutManager(layoutManager);
        return (View) this.pageLayout;
    }

    /**
     * Builds an outlined button with a white icon and a white label. The inner row is placed by
     * setX at containerWidth/2 minus buttonWidth/2. For example, a 1000 px container and a 600 px
     * button give x = 200.
     */
    public final RelativeLayout createAppButton(final int margin, final int containerWidth, final int buttonWidth, final int buttonHeight, final int iconRes, String appName)
    {
        final int unit = this.unit;
        final RelativeLayout relativeLayout = new OutlineIconView((Context) this.launcher, buttonWidth, buttonHeight, this.themeColorHex);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        relativeLayout.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        relativeLayout.setPadding(unit * 2, unit, unit * 2, unit);
        // Rule 14 is CENTER_HORIZONTAL within the parent RelativeLayout.
        layoutParams.addRule(14);
        relativeLayout.setBackgroundColor(0);
        final LinearLayout linearLayout = new LinearLayout((Context)this.launcher);
        linearLayout.setLayoutParams((ViewGroup.LayoutParams)new LinearLayout.LayoutParams(buttonWidth, buttonHeight));
        linearLayout.setOrientation(0);
        linearLayout.setX(containerWidth / 2.0f - buttonWidth / 2.0f);
        linearLayout.setGravity(16);
        relativeLayout.addView((View)linearLayout);
        final ImageView imageView = new ImageView((Context)this.launcher);
        // The icon is buttonHeight minus margin wide and half of buttonHeight tall. Rule 15
        // centres it vertically.
        final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(buttonHeight - margin, buttonHeight * 50 / 100);
        layoutParams2.setMargins(margin, 0, 0, 0);
        layoutParams2.addRule(15);
        imageView.setLayoutParams((ViewGroup.LayoutParams)layoutParams2);
        imageView.setImageResource(iconRes);
        // -1 is opaque white as an ARGB int, so the icon is tinted white whatever its source
        // colour.
        imageView.setColorFilter(-1);
        linearLayout.addView((View)imageView);
        final TextView textView = new TextView((Context)this.launcher);
        final RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, buttonHeight);
        layoutParams3.setMargins(margin, 0, 0, 0);
        textView.setLayoutParams((ViewGroup.LayoutParams)layoutParams3);
        textView.setText((CharSequence)appName);
        // 19 is Gravity.LEFT | CENTER_VERTICAL.
        textView.setGravity(19);
        LauncherUtils.setTextStyle(textView, 14, this.fontSizeOffset, "ffffff", this.typeface, 1);
        linearLayout.addView((View)textView);
        return relativeLayout;
    }

    /**
     * Leaving backwards refreshes the launcher's app list so hide changes apply, then returns to
     * home. Returning false reports that the page did not handle it itself.
     */
    @Override
    public final boolean hasPrevious()
    {
        Launcher.instance.refreshAppList();
        LauncherUtils.resetToHome();
        return false;
    }

    /**
     * Each call closes only one layer: first, second or third overlay, then the selection grid.
     * True means the back step stayed inside the page. Only when nothing is open does it refresh
     * the app list, show an interstitial and return false.
     */
    @Override
    public final boolean hasNext()
    {
        // The parent check avoids removing a view that is already detached. The field is nulled so
        // a later press moves on to the next layer.
        if (this.overlay != null && this.firstOverlay != null && this.firstOverlay.getParent() == this.overlay)
        {
            this.overlay.removeView((View) this.firstOverlay);
            this.firstOverlay = null;
            Launcher.instance.ensureBannerVisible();
            return true;
        }
        if (this.overlay != null && this.secondOverlay != null && this.secondOverlay.getParent() == this.overlay)
        {
            this.overlay.removeView((View) this.secondOverlay);
            this.secondOverlay = null;
            Launcher.instance.ensureBannerVisible();
            return true;
        }
        if (this.overlay != null && this.thirdOverlay != null && this.thirdOverlay.getParent() == this.overlay)
        {
            this.overlay.removeView((View) this.thirdOverlay);
            this.thirdOverlay = null;
            Launcher.instance.ensureBannerVisible();
            return true;
        }
        // Closing the selection grid commits the choices through saveHiddenApps before the add
        // button returns.
        if (this.selectionGrid.getVisibility() == 0)
        {
            this.saveHiddenApps();
            this.selectionGrid.setVisibility(8);
            this.addButton.setVisibility(0);
            return true;
        }
        Launcher.instance.refreshAppList();
        Launcher.instance.showInterstitialAd();
        return false;
    }

    /**
     * Detaches the given layer only if it is a direct child of the page overlay. Unlike hasNext,
     * it leaves the page's field pointing at the view.
     */
    public static void removeOverlay(final HiddenAppsPage hiddenAppsPage, final RelativeLayout relativeLayout)
    {
        if (hiddenAppsPage.overlay != null && relativeLayout != null && relativeLayout.getParent() == hiddenAppsPage.overlay)
        {
            hiddenAppsPage.overlay.removeView((View) relativeLayout);
        }
    }

    /**
     * Recent apps are stored as one string of entries joined by "//". Each entry has three fields
     * split by "##". For example, "a##b##c//" yields the key "c##b", that is, the third field,
     * then "##", then the second. Those keys are tested against each item's key(), so only
     * matching formats link a recent entry to an app. Entries without exactly three fields are
     * ignored.
     */
    public final void saveHiddenApps()
    {
        final String qrSms = this.theme.getRecentApps();
        final HashSet set = new HashSet();
        if (qrSms != null)
        {
            for (final String s : qrSms.split("//"))
            {
                final String[] split2 = s.split("##");
                if (3 == split2.length)
                {
                    final String str = split2[1];
                    final String str2 = split2[2];
                    if (str2 != null && str != null)
                    {
                        set.add(new StringBuilder().append(str2).append("##").append(str).toString());
                    }
                }
            }
        }
        final ArrayList<AppNode> list = new ArrayList<AppNode>();
        final HashSet<String> set2 = new HashSet<String>();
        final HashSet<String> set3 = new HashSet<String>();
        // Sorts each item into one of three paths: the pending key is unhidden, hidden items are
        // copied for the table, and everything else is skipped. set2 collects hidden apps that
        // also appear in recents, and set3 collects every hidden key.
        for (int i = 0; i < this.appItems.size(); ++i)
        {
            // Only the first match clears the flag, because pendingKey is reset to empty right
            // away.
            if (this.appItems.get(i).key().equals(this.pendingKey))
            {
                this.appItems.get(i).hidden = false;
                this.pendingKey = "";
            }
            else if (this.appItems.get(i).hidden)
            {
                // A fresh node carries only label, class and package, which are the three columns
                // written below.
                final AppNode appNode = new AppNode();
                appNode.label = this.appItems.get(i).label;
                appNode.className = this.appItems.get(i).className;
                appNode.packageName = this.appItems.get(i).packageName;
                if (set.contains(this.appItems.get(i).key()))
                {
                    set2.add(this.appItems.get(i).key());
                }
                list.add(appNode);
                set3.add(this.appItems.get(i).key());
            }
        }
        // The recent-apps string is rewritten only when a hidden app is in it. Otherwise it is
        // left exactly as stored.
        if (set2.size() > 0)
        {
            final String recentApps = this.theme.getRecentApps();
            final HashSet<String> i2 = new HashSet<String>();
            if (recentApps != null)
            {
                final String[] split4 = recentApps.split("//");
                final StringBuilder sb2 = new StringBuilder();
                final String[] array2;
                final int length2 = (array2 = split4).length;
                for (int j = 0; j < length2; ++j)
                {
                    final String[] dateDiff = array2[j].split("##");
                    // An entry is kept only when all three fields are non-empty and not blank, so
                    // malformed entries are dropped during the rewrite.
                    if (dateDiff.length == 3 && dateDiff[2] != null && !dateDiff[2].isEmpty() && !dateDiff[2].trim().equals("") && dateDiff[1] != null && !dateDiff[1].isEmpty() && !dateDiff[1].trim().equals("") && dateDiff[0] != null && !dateDiff[0].isEmpty() && !dateDiff[0].trim().equals(""))
                    {
                        final String str4 = dateDiff[0];
                        final String str5 = dateDiff[1];
                        final String str6 = dateDiff[2];
                        // Entries belonging to hidden apps are left out. Kept entries are written
                        // back in their original first##second##third order with a trailing "//".
                        if (!set2.contains(new StringBuilder().append(str6).append("##").append(str5).toString()))
                        {
                            ColorStrings.appendAll(sb2, str4, "##", str5, "##");
                            sb2.append(str6);
                            sb2.append("//");
                            i2.add(new StringBuilder().append(str6).append("##").append(str5).toString());
                        }
                    }
                }
                // i2 holds the keys written so far and set3 the hidden keys; both go to
                // AppFilter.appendRemaining before the string is saved.
                AppFilter.appendRemaining(i2, sb2, set3);
                this.theme.setRecentApps(sb2.toString());
            }
        }
        // The table is cleared and refilled with one multi-row INSERT. Two apps give VALUES
        // ('A','p','c'),\n('B','q','d'); with a semicolon only after the last row.
        if (list.size() > 0)
        {
            final DatabaseHelper instance = DatabaseHelper.instance;
            instance.database.execSQL("delete from " + "TAB_HIDDEN_APPS");
            final StringBuilder sb3 = new StringBuilder();
            final StringBuilder append = new StringBuilder();
            for (int k = 0; k < list.size(); ++k)
            {
                // sqlEscapeString wraps each value in single quotes and doubles any quote inside
                // it, so a label such as O'Neil stays one literal.
                final String sqlEscapeString = DatabaseUtils.sqlEscapeString(list.get(k).label);
                final String sqlEscapeString2 = DatabaseUtils.sqlEscapeString(list.get(k).packageName);
                final String sqlEscapeString3 = DatabaseUtils.sqlEscapeString(list.get(k).className);
                append.append("(").append(sqlEscapeString).append(",").append(sqlEscapeString2).append(",").append(sqlEscapeString3).append(")");
                if (k == list.size() - 1)
                {
                    append.append(";");
                }
                else
                {
                    append.append(",\n");
                }
            }
            ColorStrings.appendAll(sb3, "INSERT INTO ", "TAB_HIDDEN_APPS", "(", "COL_HIDDEN_APP_NAME");
            ColorStrings.appendAll(sb3, ",", "COL_HIDDEN_APPS_PACKG", ",", "COL_HIDDEN_APPS_ACTIVITY");
            sb3.append(") VALUES ").append(append);
            instance.database.execSQL(sb3.toString());
            // ready is set so the next createContentView skips the credential prompt. The reload
            // then rebuilds appItems and the grid from the new table.
            LauncherState.ready = true;
            new LoadAppsTask().execute((Object[])new String[0]);
        }
        else
        {
            // No app is hidden, so the table is emptied and the empty-state text replaces the grid
            // without reloading.
            DatabaseHelper.instance.database.execSQL("delete from " + "TAB_HIDDEN_APPS");
            this.appGrid.setVisibility(8);
            this.emptyText.setVisibility(0);
        }
    }

    /**
     * Loads apps off the main thread. onPreExecute shows the loading layer, doInBackground builds
     * and sorts appItems, and onPostExecute filters the hidden ones into a fresh four-column grid.
     */
    public final class LoadAppsTask extends AsyncTask
    {
        @Override
        public final void onPreExecute()
        {
            HiddenAppsPage.this.loadingView.setVisibility(0);
        }

        @Override
        public final Object doInBackground(final Object... array)
        {
            final String[] array2 = (String[])array;
            // The hidden set is read once per load. Each app is then checked against it by key().
            final HashSet<String> hiddenApps = DatabaseHelper.instance.getHiddenApps();
            final ArrayList<AppNode> list = new ArrayList<AppNode>();
            final PackageManager packageManager = Launcher.instance.getPackageManager();
            // MAIN plus LAUNCHER matches the activities that appear in a home-screen app list.
            final Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            final List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
            for (int i = 0; i < queryIntentActivities.size(); ++i)
            {
                // An activity whose fields or label throw is left out instead of stopping the
                // load.
                try
                {
                    final String packageName = queryIntentActivities.get(i).activityInfo.packageName;
                    final String name = queryIntentActivities.get(i).activityInfo.name;
                    String string = queryIntentActivities.get(i).activityInfo.loadLabel(packageManager).toString();
                    if (string.isEmpty())
                    {
                        // Empty labels are given a fixed placeholder string before the list is
                        // sorted.
                        string = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                    }
                    final AppNode appNode = new AppNode();
                    appNode.label = string;
                    appNode.packageName = packageName;
                    appNode.className = name;
                    // With a null set no app is marked hidden.
                    appNode.hidden = (hiddenApps != null && hiddenApps.contains(appNode.key()));
                    list.add(appNode);
                }
                catch (Exception ex)
                {
                }
            }
            Collections.sort(list, LauncherUtils.NAME_COMPARATOR);
            // The list is assigned from the background thread. It is read on the main thread in
            // onPostExecute, which AsyncTask runs after doInBackground returns.
            HiddenAppsPage.this.appItems = list;
            return null;
        }

        @Override
        public final void onPostExecute(final Object o)
        {
            final String s = (String)o;
            HiddenAppsPage.this.loadingView.setVisibility(8);
            // Only hidden items reach the grid; appItems keeps every app for saveHiddenApps.
            final ArrayList<AppNode> list = new ArrayList<AppNode>();
            for (int i = 0; i < HiddenAppsPage.this.appItems.size(); ++i)
            {
                if (HiddenAppsPage.this.appItems.get(i).hidden)
                {
                    list.add(HiddenAppsPage.this.appItems.get(i));
                }
            }

            // An empty result shows the empty-state text and hides the grid. Otherwise the
            // opposite is shown.
            if (list.size() == 0)
            {
                HiddenAppsPage.this.appGrid.setVisibility(8);
                HiddenAppsPage.this.emptyText.setVisibility(0);
            }
            else
            {
                HiddenAppsPage.this.appGrid.setVisibility(0);
                HiddenAppsPage.this.emptyText.setVisibility(8);
            }
            // A new adapter is built on each load. It receives the secondConfig cell layout, the
            // page and the overlay.
            HiddenAppsPage.this.gridAdapter = new HiddenAppAdapter(HiddenAppsPage.this.launcher, list, HiddenAppsPage.this.screenWidth, HiddenAppsPage.this.iconSize, HiddenAppsPage.this.secondConfig, HiddenAppsPage.this.page, HiddenAppsPage.this.overlay);
            // Four columns in vertical orientation. The layout manager is replaced on every load
            // along with the adapter.
            final LinearLayoutManager layoutManager = new GridLayoutManager(HiddenAppsPage.this.launcher, 4);
            layoutManager.setOrientation(1);
            HiddenAppsPage.this.appGrid.setLayoutManager(layoutManager);
            HiddenAppsPage.this.appGrid.setAdapter(HiddenAppsPage.this.gridAdapter);
        }
    }
}
