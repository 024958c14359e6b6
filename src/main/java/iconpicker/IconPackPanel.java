/*
 * Builds the launcher's icon-pack settings page and applies the user's choice. createView
 * assembles a scrollable body with a preview bar of up to eight home icons, a five-slot tint row,
 * the launcher's bundled packs and any third-party packs found through launcher theme intents.
 * Every choice, whether a pack or a tint, goes through applyChoice or dismissPicker, which show
 * the loading overlay, set finished, clear the icon cache and reload the apps. hasNext and
 * hasPrevious detach the IconsReloadCallback registered in createView only while finished is still
 * false, so a reload that has started keeps its listener.
 */
package iconpicker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.about.PageBase;
import app.theme.ColorSwatchView;
import app.util.AppSetup;
import app.util.IconPackLoader;
import app.util.LauncherUtils;
import app.util.PageNavigation;
import colorpicker.ColorPickerDialog;
import model.AppNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import app.util.ColorStrings;
import app.util.ViewSteps;

/**
 * Panel for choosing the icon pack and the tint colour of the built-in icon packs.
 * It offers a five-slot colour row plus either the built-in icon packs or the
 * installed third-party icon packs.
 */
public final class IconPackPanel extends PageBase implements PageNavigation {
    /**
     * Preset tint colours as six hex digits with no leading '#', the same form the colour picker
     * stores after stripping its '#'. createView fills it with four entries, which is why only
     * slots 0 to 3 of the colour row read from it.
     */
    public final ArrayList iconNames = new ArrayList();
    /**
     * Holds the three sections in a fixed order: index 0 is the colour row, 1 the bundled packs
     * and 2 the installed third-party packs.
     */
    public LinearLayout gridLayout;
    /**
     * Snapshot of the launcher's home entries, taken in createView; getPreviewIcons reads it to
     * pick the preview icons.
     */
    public ArrayList activeEntries;
    /**
     * Loading overlay, hidden when built and made visible by applyChoice or dismissPicker while
     * the icons reload.
     */
    public RelativeLayout rootLayout;
    /**
     * Set by applyChoice and dismissPicker once a reload has begun; both navigation methods return
     * true early while it is set, leaving the reload listener and the open picker alone.
     */
    public boolean finished = false;
    /**
     * Set only when the custom colour slot is tapped, so it stays null until then; hasPrevious
     * cancels its dialog when present.
     */
    public ColorPickerDialog colorPicker;
    /**
     * The preview bar built in createView from getPreviewIcons.
     */
    public IconBarView callback;

    @Override
    public final boolean hasNext() {
        // Shown before the finished check, so it runs on every call whether or not a choice was
        // made.
        Launcher.instance.showInterstitialAd();

        if (this.finished) {
            return true;
        }
        // Nothing was chosen, so the reload listener from createView is detached before the page
        // is left.
        AppSetup.getAppListManager().secondaryListener = null;

        return false;
    }

    @Override
    public final boolean hasPrevious() {
        if (this.finished) {
            return true;
        }
        // The picker dialog is closed first so it does not outlive the page when the user backs
        // out mid-selection.
        if (this.colorPicker != null) {
            this.colorPicker.dialog.cancel();
        }
        AppSetup.getAppListManager().secondaryListener = null;
        // Only reached when no choice is pending; a finished panel returns true above without
        // resetting.
        LauncherUtils.resetToHome();
        return false;
    }

    /**
     * Builds the page: the header, a preview bar of the home icons, and below it the colour row,
     * the built-in icon packs and the installed icon packs; a loading overlay covers the page while
     * the icons reload after a choice.
     */
    public final View createView() {
        init();
        // Registers the panel as the launcher's current dialog before any view exists.
        Launcher.instance.currentDialog = this;
        this.iconNames.add("FF0000");
        this.iconNames.add("FFCD02");
        this.iconNames.add("0BD318");
        this.iconNames.add("87CEFA");
        // A copy, so later changes to appItems during the reload do not alter the preview source.
        this.activeEntries = new ArrayList(Launcher.instance.appItems);
        // Must be registered before any choice is made, because applyChoice and dismissPicker
        // start the reload that this callback listens for.
        AppSetup.getAppListManager().secondaryListener = new IconsReloadCallback(this);

        final LinearLayout content = new LinearLayout(this.launcher);
        content.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        content.setOrientation(LinearLayout.VERTICAL);
        // Offsets the content by one header row so the header added next is not covered.
        content.setY(this.rowHeight);
        this.pageLayout.addView(content);
        addHeader(this.launcher.getResources().getString(R.string.icon_pack));
        this.backButton.setOnClickListener(new ResetClickListener());

        final ScrollView scrollView = new ScrollView(this.launcher);
        // Zero height with weight 1 lets the scroll view take all vertical space left under the
        // header.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        content.addView(scrollView);
        final LinearLayout body = new LinearLayout(this.launcher);
        body.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, -2));
        body.setOrientation(LinearLayout.VERTICAL);
        // Bottom padding of one row keeps the last items from ending flush with the screen edge.
        body.setPadding(0, 0, 0, this.rowHeight);
        scrollView.addView(body);

        this.callback = new IconBarView(this.launcher, this.themeColorHex, this.screenWidth, getPreviewIcons());
        // Preview height is 55% of the screen width; for a 1080 px wide screen that is 1080 * 55 /
        // 100 = 594 px.
        this.callback.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, (this.screenWidth * 55) / 100));
        this.callback.setBackgroundColor(0);
        body.addView(this.callback);

        this.gridLayout = new LinearLayout(this.launcher);
        this.gridLayout.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, -2));
        this.gridLayout.setOrientation(LinearLayout.VERTICAL);
        this.gridLayout.setPadding(0, this.unit * 3, 0, 0);
        body.addView(this.gridLayout);
        this.gridLayout.addView(buildIconGrid(), 0);
        this.gridLayout.addView(buildIconPackList(), 1);
        this.gridLayout.addView(buildThemeList(), 2);

        // The "#80" prefix puts a half-transparent alpha in front of the six-digit header colour,
        // so the page stays faintly visible under the "please wait" message.
        this.rootLayout = LauncherUtils.createLoadingOverlay(this.screenWidth, this.unit, this.launcher.getResources().getString(R.string.please_wait), "#80" + this.headerColor, "#" + this.textColor);
        this.rootLayout.setVisibility(View.GONE);
        this.pageLayout.addView(this.rootLayout);
        return this.pageLayout;
    }

    /**
     * Fills an AppInfo and appends it to appList. The callers pass the icon pack's package name as
     * actiTy and the filter XML name as pack, so in these entries activity holds the pack package
     * and packageName holds the XML name; the click handlers pass them back to applyChoice in that
     * order.
     */
    public final void addEntry(final List<AppInfo> appList, final String label, final String actiTy, final String pack, final Drawable icon, final String cat) {
        final AppInfo entry = new AppInfo();
        entry.label = label;
        entry.activity = actiTy;
        entry.packageName = pack;
        entry.icon = icon;
        entry.category = cat;
        appList.add(entry);
    }

    /**
     * Walks activeEntries in order and stops once eight icons are collected. A folder shows the
     * cached icon of its first child; any other entry shows its own cached icon. Entries with a
     * null package or class, or whose cache lookup returns null, are skipped without counting
     * toward the eight, so the result may be shorter than eight or empty.
     */
    public final List<Drawable> getPreviewIcons() {
        final ArrayList<Drawable> icons = new ArrayList<Drawable>();

        if (this.activeEntries != null) {
            for (int i = 0; i < this.activeEntries.size() && icons.size() < 8; i++) {
                Drawable icon = null;
                if (((AppNode) this.activeEntries.get(i)).shortcut.equals("FOLDER")) {
                    if (((AppNode) this.activeEntries.get(i)).children != null && ((AppNode) this.activeEntries.get(i)).children.get(0) != null && ((AppNode) this.activeEntries.get(i)).children.get(0).packageName != null && ((AppNode) this.activeEntries.get(i)).children.get(0).className != null) {
                        icon = AppSetup.getAppListManager().getCachedIcon(((AppNode) this.activeEntries.get(i)).children.get(0).packageName, ((AppNode) this.activeEntries.get(i)).children.get(0).className);
                    }
                } else if (((AppNode) this.activeEntries.get(i)).packageName != null && ((AppNode) this.activeEntries.get(i)).className != null) {
                    icon = AppSetup.getAppListManager().getCachedIcon(((AppNode) this.activeEntries.get(i)).packageName, ((AppNode) this.activeEntries.get(i)).className);
                }
                if (icon != null) {
                    icons.add(icon);
                }
            }
        }
        return icons;
    }

    public final LinearLayout buildIconGrid() {
        // The row is ten units narrower than the screen, split into five equal cells, and each
        // swatch is three units smaller than its cell. With screenWidth 1080 and unit 10:
        // finalSize 980, rowSize 196, iconSize 166.
        final int finalSize = this.screenWidth - this.unit * 10;
        final int rowSize = finalSize / 5;

        int iconSize = rowSize - this.unit * 3;

        final LinearLayout rowLayout = new LinearLayout(this.launcher);
        final LinearLayout.LayoutParams gridLp = new LinearLayout.LayoutParams(finalSize, rowSize);
        rowLayout.setLayoutParams(gridLp);
        rowLayout.setBackgroundColor(0);

        // A left margin of five units matches the ten units removed from the width, centring the
        // row: 50 px on each side in the example above.
        gridLp.setMargins(this.unit * 5, 0, 0, 0);

        // The colour row only applies to the launcher's own icon packs
        if (this.theme.getIconPackName().equals("com.alvaria.striplauncher4")) {
            rowLayout.setVisibility(View.VISIBLE);
        } else {
            rowLayout.setVisibility(View.GONE);
        }

        // Five slots: indices 0 to 3 are preset colours and index 4 opens the custom colour
        // picker.
        for (int i = 0; i < 5; ++i) {
            final int allotted = i;
            final RelativeLayout iconLayout = new RelativeLayout(this.launcher);
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rowSize, rowSize);
            iconLayout.setLayoutParams(params);
            iconLayout.setBackgroundColor(0);

            final ColorSwatchView iconSwatch = new ColorSwatchView(this.launcher, iconSize, iconSize, themeColorHex, theme);
            final RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            // Rule 13 is CENTER_IN_PARENT, centring the smaller swatch inside its square cell.
            iconParams.addRule(13);
            iconSwatch.setLayoutParams(iconParams);
            iconSwatch.setBackgroundColor(0);

            iconLayout.addView(iconSwatch);

            if (allotted < 4) {
                LauncherUtils.setOvalBackground(iconSwatch, (String) this.iconNames.get(allotted), "00000000", this.unit);

                iconSwatch.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(final View v) {
                        // The tint is saved to whichever bundled pack is active: the white colour
                        // when its XML is white_appfilter, otherwise the line colour.
                        if (IconPackPanel.this.theme.getIconPackXmlName().equals("white_appfilter")) {
                            IconPackPanel.this.theme.setWhiteIconColor((String) IconPackPanel.this.iconNames.get(allotted));
                        } else {
                            IconPackPanel.this.theme.setLineIconColor((String) IconPackPanel.this.iconNames.get(allotted));
                        }

                        // Saving a tint does not change the pack, so the reload goes through
                        // dismissPicker, which keeps the current pack name and XML.
                        dismissPicker(IconPackPanel.this);
                    }
                });
            } else {
                // Last slot opens the colour picker for a custom colour
                final int unit = 2 * this.unit;
                final ImageView addButton = new ImageView(this.launcher);
                final RelativeLayout.LayoutParams addParams = new RelativeLayout.LayoutParams(-1, -1);
                addButton.setLayoutParams(addParams);
                // Padding of two units on each side keeps the add glyph inside the round swatch.
                addButton.setPadding(unit, unit, unit, unit);
                addParams.addRule(13);
                addButton.setImageResource(R.drawable.add);
                LauncherUtils.addWord(addButton, R.string.add);

                iconSwatch.addView(addButton);
                iconSwatch.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(final View v02) {
                        // The ad layout is cleared before the picker opens; both listener paths
                        // below call ensureBannerVisible to bring the banner back.
                        Launcher.instance.clearAdLayout();
                        IconPackPanel.this.colorPicker = new ColorPickerDialog(IconPackPanel.this.launcher, new ColorPickerDialog.ColorPickerListener() {
                            @Override
                            public final void onCancel() {
                                Launcher.instance.ensureBannerVisible();
                            }

                            @Override
                            public final void onColorSelected(int color) {
                                // Masking with 0xFFFFFF drops the alpha byte, so 0xFF3366CC
                                // formats as "#3366CC"; substring(1) then gives "3366CC", the same
                                // form as the preset colours.
                                final String hexNum = String.format("#%06X", 0xFFFFFF & color);

                                if (IconPackPanel.this.theme.getIconPackXmlName().equals("white_appfilter")) {
                                    IconPackPanel.this.theme.setWhiteIconColor(hexNum.substring(1));
                                } else {
                                    IconPackPanel.this.theme.setLineIconColor(hexNum.substring(1));
                                }

                                dismissPicker(IconPackPanel.this);
                                Launcher.instance.ensureBannerVisible();

                            }

                        });

                        IconPackPanel.this.colorPicker.show();
                    }
                });
            }
            rowLayout.addView(iconLayout);
        }
        return rowLayout;
    }

    public final RelativeLayout buildIconPackList() {
        // Text style code passed to LauncherUtils.setTextStyle for the pack labels.
        final int type = 11;
        final ArrayList<AppInfo> objectList = new ArrayList<>();
        final String sys = this.launcher.getResources().getString(R.string.default_icon);
        // The two bundled packs both use the launcher's own package and differ only in their
        // filter XML name; the third uses the literal "SYSTEM" as its package.
        addEntry(objectList, sys, Launcher.instance.packageName, "white_appfilter", launcher.getResources().getDrawable(R.drawable.ic_icon_pack_white), "");

        final String line = this.launcher.getResources().getString(R.string.line_icon);

        addEntry(objectList, line, Launcher.instance.packageName, "line_appfilter", launcher.getResources().getDrawable(R.drawable.icon_lineiconpack), "");

        final String system = this.launcher.getResources().getString(R.string.system_icon);
        addEntry(objectList, system, "SYSTEM", "appfilter.xml", launcher.getResources().getDrawable(R.drawable.ic_default_icon_pack), "");


        final RelativeLayout mainlayout = new RelativeLayout(this.launcher);
        final RelativeLayout.LayoutParams mainlp = new RelativeLayout.LayoutParams(this.screenWidth, -2);
        mainlayout.setBackgroundColor(0);
        mainlp.setMargins(0, 3 * this.unit, 0, 0);
        mainlayout.setLayoutParams(mainlp);
        // Pack icons are a tenth of the screen width: 108 px on a 1080 px screen.
        int iconWidth = this.screenWidth / 10;

        // Counts every cell visited, filled or not, and is the index into objectList across rows;
        // the inner check stops it reading past the list.
        int processedCount = 0;
        for (int j = 0; j < objectList.size() - 1; ++j) {

            final LinearLayout column = new LinearLayout(this.launcher);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.screenWidth, -2);
            column.setLayoutParams(params);
            column.setBackgroundColor(0);
            column.setOrientation(0);
            mainlayout.addView(column);
            // Each cell is a third of the screen wide and a fifth of it plus two units tall: 360
            // by 236 px for screenWidth 1080 and unit 10.
            final int oWidth = this.screenWidth / 3;
            int oHeight = this.screenWidth / 5 + 2 * this.unit;

            for (int i = 0; i < 3; ++i) {
                if (processedCount < objectList.size()) {
                    final String activity = objectList.get(processedCount).activity;
                    final String packageName = objectList.get(processedCount).packageName;

                    final RelativeLayout rlayout01 = new RelativeLayout(this.launcher);
                    final RelativeLayout.LayoutParams rl01 = new RelativeLayout.LayoutParams(oWidth, oHeight);
                    rlayout01.setLayoutParams(rl01);
                    column.addView(rlayout01);

                    rlayout01.setBackgroundColor(0);

                    final ImageView imageTextView = new ImageView(this.launcher);
                    final RelativeLayout.LayoutParams lp01 = new RelativeLayout.LayoutParams(iconWidth, iconWidth);
                    imageTextView.setLayoutParams(lp01);
                    // Rule 14 is CENTER_HORIZONTAL and rule 10 ALIGN_PARENT_TOP, so the icon sits
                    // top-centre in its cell.
                    lp01.addRule(14);
                    lp01.addRule(10);

                    imageTextView.setImageDrawable(objectList.get(processedCount).icon);
                    rlayout01.addView(imageTextView);

                    final TextView textView = new TextView(this.launcher);
                    final RelativeLayout.LayoutParams linearparams = new RelativeLayout.LayoutParams(oWidth, iconWidth * 70 / 100);
                    linearparams.addRule(14);
                    // The label starts half a unit below the icon, 5 + 108 = 113 px down in the
                    // example, and is 70% of the icon height tall.
                    linearparams.setMargins(0, this.unit / 2 + iconWidth, 0, 0);
                    textView.setLayoutParams(linearparams);
                    textView.setText(objectList.get(processedCount).label);
                    textView.setGravity(17);
                    rlayout01.addView(textView);
                    LauncherUtils.setTextStyle(textView, type, this.fontSizeOffset, this.textColor, this.typeface, 0);

                    final ImageView checkImage = new ImageView(this.launcher);
                    final RelativeLayout.LayoutParams checkparams = new RelativeLayout.LayoutParams(iconWidth / 2, iconWidth / 2);
                    checkparams.addRule(14);
                    // The check mark is half an icon wide and sits half an icon further down than
                    // the label's top edge.
                    checkparams.setMargins(0, this.unit / 2 + iconWidth + iconWidth / 2, 0, 0);
                    checkImage.setLayoutParams(checkparams);
                    checkImage.setImageResource(R.drawable.right_check);
                    ColorStrings.colorFilter(new StringBuilder().append("#"), this.textColor, checkImage);

                    // Both the pack package and the XML name must match, because the two bundled
                    // packs share one package name and only their XML tells them apart.
                    if (activity.equals(this.theme.getIconPackName()) && packageName.equals(this.theme.getIconPackXmlName())) {
                        checkImage.setVisibility(View.VISIBLE);
                    } else {
                        checkImage.setVisibility(View.INVISIBLE);
                    }

                    rlayout01.addView(checkImage);

                    rlayout01.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Passes the entry's pack package and XML name on to be stored, then
                            // starts the reload.
                            applyChoice(IconPackPanel.this, activity, packageName);
                        }
                    });

                }
                ++processedCount;
            }
        }


        return mainlayout;
    }

    /**
     * Shows the root layout, marks the panel as finished, stores the chosen
     * icon pack when one is given and reloads the icons.
     */
    public static void applyChoice(IconPackPanel panel, String activity,
                                   String packageName) {
        // The overlay is shown before the cache is cleared so the page is covered for the whole
        // reload.
        panel.rootLayout.setVisibility(View.VISIBLE);
        // Setting finished makes hasNext and hasPrevious return true early from now on.
        panel.finished = true;
        IconPackLoader.loaded = false;
        // When either argument is null, no pack settings change and the method only reloads with
        // the current pack.
        if (activity != null && packageName != null) {
            // The loader's static package name is updated along with the theme settings.
            IconPackLoader.packageName = activity;
            panel.theme.setIconPackName(activity);
            panel.theme.setIconPackXmlName(packageName);
        }
        // The cache is cleared before the reload so icons drawn from the previous pack are not
        // served again.
        AppSetup.getAppListManager().clearCache();
        AppSetup.getAppListManager().reloadApps();
    }

    /**
     * Shows the root layout, marks the panel as finished and reloads the icons
     * while keeping the current icon pack.
     */
    public static void dismissPicker(IconPackPanel panel) {
        // Same sequence as applyChoice without storing a pack, used after a tint change so the
        // icons are redrawn in the new colour.
        panel.rootLayout.setVisibility(View.VISIBLE);
        panel.finished = true;
        IconPackLoader.loaded = false;
        AppSetup.getAppListManager().clearCache();
        AppSetup.getAppListManager().reloadApps();
    }

    public final RelativeLayout buildThemeList() {
        final int type = 11;
        final RelativeLayout rootLayout = new RelativeLayout(this.launcher);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.screenWidth, -2);
        rootLayout.setBackgroundColor(0);
        rootLayout.setLayoutParams(layoutParams);
        final ArrayList<AppInfo> objectList = new ArrayList<>();
        final Context activity = this.launcher;

        final HashMap<String, IconPackLoader> iconLoaderMap = new HashMap<String, IconPackLoader>();
        final PackageManager packageManager = activity.getPackageManager();
        // Flag 128 is PackageManager.GET_META_DATA. Three launcher theme intents are queried and
        // their results merged, since a pack may declare any of them.
        final List<ResolveInfo> infos = packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 128);
        final List<ResolveInfo> infos1 = packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.themeObject"), 128);
        final List<ResolveInfo> infos2 = packageManager.queryIntentActivities(new Intent("com.teslacoilsw.launcher.THEME"), 128);
        final ArrayList<ResolveInfo> infosList = new ArrayList<>(infos);
        infosList.addAll(infos1);
        infosList.addAll(infos2);

        for (final ResolveInfo info : infosList) {
            final IconPackLoader iconPackLoader = new IconPackLoader();
            try {
                // A package that cannot be found here is logged and skipped, so it never enters
                // the map.
                final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(info.activityInfo.packageName, 128);
                // The label is computed here but its value is not kept; the label shown is read
                // again below.
                activity.getPackageManager().getApplicationLabel(applicationInfo).toString();

                // Keys join package and activity name with "##"; a pack that answers more than one
                // of the intents yields one key, so it is listed once. HashMap iteration gives no
                // fixed order for the listed packs.
                iconLoaderMap.put(info.activityInfo.packageName + "##" + info.activityInfo.name, iconPackLoader);
            } catch (final PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }
        }

        final Iterator<Map.Entry<String, IconPackLoader>> iterator = iconLoaderMap.entrySet().iterator();
        final PackageManager packageManager1 = this.launcher.getPackageManager();
        while (iterator.hasNext()) {
            final String[] split = iterator.next().getKey().toString().split("##");
            // Keys are always built with "##" above, so this split gives the package and class
            // names.
            if (split.length >= 2) {
                final String packageName = split[0];
                final String className = split[1];
                ApplicationInfo info2 = null;
                try {
                    info2 = packageManager1.getApplicationInfo(packageName.split("##")[0], 0);
                } catch (final PackageManager.NameNotFoundException ex2) {
                    // falls back to the "(unknown)" label below
                }
                // Falls back to "(unknown)" when the package lookup fails.
                final String label3 = (String) (info2 != null ? packageManager1.getApplicationLabel(info2) : "(unknown)");
                // The cached icon is preferred; loadIcon is only called when the cache has none.
                Drawable icon = AppSetup.getAppListManager().getCachedIcon(packageName, className);
                if (icon == null) {
                    icon = AppSetup.getAppListManager().loadIcon(this.launcher, className, packageName);
                }
                // Third-party packs always use "appfilter.xml" as their filter XML; the activity
                // class is kept in the category field.
                addEntry(objectList, label3, packageName, "appfilter.xml", icon, className);
            }
        }

        final LinearLayout linearLayout = new LinearLayout(this.launcher);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, -2));
        linearLayout.setOrientation(1);
        linearLayout.setBackgroundColor(0);
        rootLayout.addView(linearLayout);
        final int iconWidth = this.screenWidth / 10;
        // As in buildIconPackList, advances once per cell visited and indexes objectList; for four
        // packs the first row holds entries 0 to 2 and the second holds entry 3.
        int processedCount = 0;
        for (int i = 0; i < objectList.size(); ++i) {
            final LinearLayout column = new LinearLayout(this.launcher);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.screenWidth, -2);
            column.setLayoutParams(params);
            column.setBackgroundColor(0);
            column.setOrientation(0);
            linearLayout.addView(column);
            final int oWidth = this.screenWidth / 3;
            final int oHeight = this.screenWidth / 5 + 2 * this.unit;
            for (int j = 0; j < 3; ++j) {
                if (processedCount < objectList.size()) {

                    final String activityfinal = objectList.get(processedCount).activity;
                    final String cat = objectList.get(processedCount).category;
                    final String pkgFinal = objectList.get(processedCount).packageName;
                    final RelativeLayout rlayout01 = new RelativeLayout(this.launcher);
                    final RelativeLayout.LayoutParams rl01 = new RelativeLayout.LayoutParams(oWidth, oHeight);
                    rlayout01.setLayoutParams(rl01);
                    column.addView(rlayout01);
                    rlayout01.setBackgroundColor(0);
                    final ImageView imageTextView = new ImageView(this.launcher);
                    final RelativeLayout.LayoutParams lp01 = new RelativeLayout.LayoutParams(iconWidth, iconWidth);
                    imageTextView.setLayoutParams(lp01);
                    lp01.addRule(14);
                    lp01.addRule(10);
                    imageTextView.setImageDrawable(objectList.get(processedCount).icon);
                    rlayout01.addView(imageTextView);
                    final TextView textView = new TextView(this.launcher);
                    final RelativeLayout.LayoutParams linearparams = new RelativeLayout.LayoutParams(oWidth, iconWidth * 70 / 100);
                    linearparams.addRule(14);
                    linearparams.setMargins(0, this.unit / 2 + iconWidth, 0, 0);
                    textView.setLayoutParams(linearparams);
                    textView.setText(objectList.get(processedCount).label);
                    textView.setGravity(17);
                    rlayout01.addView(textView);
                    LauncherUtils.setTextStyle(textView, type, this.fontSizeOffset, this.textColor, this.typeface, 0);

                    final ImageView checkImage = new ImageView(this.launcher);
                    final RelativeLayout.LayoutParams checkparams = new RelativeLayout.LayoutParams(iconWidth / 2, iconWidth / 2);
                    checkparams.addRule(14);
                    checkparams.setMargins(0, this.unit / 2 + iconWidth + iconWidth / 2, 0, 0);
                    checkImage.setLayoutParams(checkparams);
                    checkImage.setImageResource(R.drawable.right_check);
                    ColorStrings.colorFilter(new StringBuilder().append("#"), this.textColor, checkImage);

                    // Only the package is compared here, since every third-party entry carries the
                    // same XML name.
                    if (activityfinal.equals(this.theme.getIconPackName())) {
                        checkImage.setVisibility(View.VISIBLE);
                    } else {
                        checkImage.setVisibility(View.INVISIBLE);
                    }

                    rlayout01.addView(checkImage);
                    rlayout01.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Stores the pack's package as the icon pack name and "appfilter.xml"
                            // as its XML, then reloads.
                            applyChoice(IconPackPanel.this, activityfinal, pkgFinal);
                        }
                    });

                }
                ++processedCount;
            }
        }
        if (objectList.size() == 0) {
            // No icon packs installed: show a hint and a link to the Play Store search
            final TextView textView2 = new TextView(this.launcher);
            final RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(this.screenWidth, -2);
            textView2.setLayoutParams(relLayoutParams);
            textView2.setPadding(this.screenWidth / 15, this.screenWidth / 15, this.screenWidth / 15, 0);
            ViewSteps.setTextRes(this.launcher, R.string.no_iconpack, textView2);
            // Unit 1 is COMPLEX_UNIT_DIP, so 10 dp of extra spacing is converted to pixels and
            // added to each line, with a 0.8 multiplier.
            textView2.setLineSpacing(TypedValue.applyDimension(1, 10.0f, this.launcher.getResources().getDisplayMetrics()), 0.8f);
            textView2.setTextColor(Color.parseColor("#" + this.textColor));
            textView2.setBackgroundColor(0);
            textView2.setEllipsize(TextUtils.TruncateAt.END);
            // Gravity 19 is CENTER_VERTICAL (16) combined with LEFT (3).
            textView2.setGravity(19);
            linearLayout.addView(textView2);
            LauncherUtils.setTextStyle(textView2, 12, this.fontSizeOffset, this.textColor, this.typeface, 0);
            // Lifts any line limit so the whole hint wraps onto as many lines as it needs.
            textView2.setMaxLines(Integer.MAX_VALUE);
            final TextView textView3 = new TextView(this.launcher);
            textView3.setLayoutParams(relLayoutParams);
            textView3.setPadding(this.screenWidth / 15, this.screenWidth / 25, this.screenWidth / 15, 0);
            textView3.setText(this.launcher.getResources().getString(R.string.iconpack));
            textView3.setBackgroundColor(0);
            textView3.setEllipsize(TextUtils.TruncateAt.END);
            textView3.setMaxLines(1);
            // 0x8 is Paint.UNDERLINE_TEXT_FLAG, so this one-line entry looks like a link.
            textView3.setPaintFlags(textView3.getPaintFlags() | 0x8);
            textView3.setGravity(19);
            linearLayout.addView(textView3);
            LauncherUtils.setTextStyle(textView3, 12, this.fontSizeOffset, this.textColor, this.typeface, 1);
            textView3.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    try {
                        // Opens a Play Store search for icon packs; if no app can handle the VIEW
                        // intent, the exception is caught and logged, and the page stays as it is.
                        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=icon%20pack&c=apps"));
                        IconPackPanel.this.launcher.startActivity(intent);
                    } catch (final ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return rootLayout;
    }
}
