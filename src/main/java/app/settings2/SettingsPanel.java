/*
 * Builds the launcher's settings page. buildView picks hex colours from the dark-or-light theme
 * and prepares the item list. continueBuild then fills that list with menu entries and assembles
 * the root layout: an optional bottom strip, a header with a back icon and a title, and a
 * RecyclerView backed by MenuAdapter. Tapping the title hands control to SettingsMenuListener,
 * which reads this panel's fields and createDivider to draw its link overlay. The back icon and
 * hasPrevious both call resetToHome.
 */
package app.settings2;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imageactions.StringDecoder;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.util.ArrayList;

import app.about.ItemData;
import app.about.KeyCapView;
import app.about.MenuAdapter;
import app.about.PageBase;

import app.util.LauncherUtils;
import app.util.PageNavigation;
import app.util.ViewSteps;

public final class SettingsPanel extends PageBase implements PageNavigation {
    /**
     * root is the view that continueBuild returns. overlay holds the newest link overlay that
     * SettingsMenuListener added to root.
     */
    public RelativeLayout root, overlay;
    /**
     * These are hex colours without a leading '#', set in buildView from the theme. Each use
     * prefixes '#' before Color.parseColor.
     */
    public String backgroundColor, textColor2, iconColor, rowColor;
    /**
     * This is a raw list of ItemData entries that is handed to MenuAdapter in the order they were
     * added.
     */
    public ArrayList items;

    /**
     * continueBuild overwrites this with isOtherHomeApp(). When it is false, a bottom strip is
     * added and the list is laid out above it.
     */
    public boolean adsVisible = true;

    /**
     * Makes one horizontal rule, screenWidth wide and 3 px tall, in rowColor. Because rowColor is
     * only set in buildView, call this after buildView.
     */
    public final RelativeLayout createDivider(int screenWidth) {
        RelativeLayout divider = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(screenWidth, 3);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(Color.parseColor("#" + rowColor));
        return divider;
    }

    /**
     * Appends one entry: key goes into description, icon into index and hasSubtitle into expanded,
     * while selected is always false. It never clears the list or removes duplicates.
     */
    public final void addItem(String title, String key, int icon, boolean hasSubtitle) {
        ItemData item = new ItemData();
        item.title = title;
        item.description = key;
        item.index = icon;
        item.selected = false;
        item.expanded = hasSubtitle;
        items.add(item);
    }

    public final View buildView() {
        // init() runs first, before theme or any inherited field is read here.
        init();

        // Dark theme uses a black background with white text and dark-grey rows. Light theme uses
        // white with black text and light-grey rows.
        if (theme.isDarkMode()) {
            backgroundColor = "000000";
            textColor2      = "FFFFFF";
            iconColor       = "D3D3D3";
            rowColor        = "282828";
        } else {
            backgroundColor = "FFFFFF";
            textColor2      = "000000";
            iconColor       = "000000";
            rowColor        = "E8E8E8";
        }

        // Both system bars get the page background colour.
        LauncherUtils.setSystemBarColors(backgroundColor, backgroundColor);
        LauncherUtils.applyLocale();
        // The item list is only created when the launcher's value matches the expected one.
        if (Launcher.instance.packageName.equals(StringDecoder.decode("hUAKSPP2xFrEJFEK5FsPl4I/GWSQJldVRW4nu4YynDE8y/2RAHB7POote1eht1ii0Feygw3j2ZIuEWDC4hGDsQOHxbiOXdtX72drcx8sqGrTfNXmNdzg5vdoNcEY/SSo83Z4oaeBlmOmFNBOEc+5g+zzpqY7sLb8CKJHpUqoE0o="))) {
            // When the values don't match, items keeps its earlier value and continueBuild appends
            // to that.
            items = new ArrayList();
        }
        return continueBuild(items);
    }

    /** The statements behind the check in buildView, given the item list the check makes. */
    public final View continueBuild(ArrayList items) {
        // The order of the addItem calls is the menu order. There are 18 fixed entries, plus
        // DEFAULT_LAUNCHER first when isOtherHomeApp() holds and KEYBOARD on API 24 or later,
        // giving 18 to 20 in all.
        this.items = items;
        if (LauncherUtils.isOtherHomeApp()) {
            // This is the only entry that passes true for hasSubtitle.
            addItem(Launcher.instance.getResources().getString(R.string.make_default_launcher), "DEFAULT_LAUNCHER", R.drawable.home, true);
        }
        addItem(Launcher.instance.getResources().getString(R.string.themeColor), "THEME", R.drawable.set_theme, false);
        addItem(Launcher.instance.getResources().getString(R.string.wallpaper), "WALLPAPER", R.drawable.ic_wallpaper, false);
        addItem(Launcher.instance.getResources().getString(R.string.select_gallery) + " (" + Launcher.instance.getResources().getString(R.string.wallpaper) + ")", "GALLERY", R.drawable.ic_gallery, false);
        addItem(Launcher.instance.getResources().getString(R.string.icon_pack), "ICONPACK", R.drawable.ic_icon_pack, false);
        if (LauncherUtils.isApi24OrLater()) {
            addItem(Launcher.instance.getResources().getString(R.string.keyboard), "KEYBOARD", R.drawable.ic_keyboard, false);
        }
        addItem(Launcher.instance.getResources().getString(R.string.font), "FONT_TYPE", R.drawable.ic_font_type, false);
        addItem(Launcher.instance.getResources().getString(R.string.gestures) + " " + Launcher.instance.getResources().getString(R.string.settings), "GESTURE", R.drawable.set_gesture, false);
        addItem(Launcher.instance.getResources().getString(R.string.hiddenApps), "HIDDEN_APPS", R.drawable.set_hideapp, false);

        addItem(Launcher.instance.getResources().getString(R.string.locked_app), "LOCKED_APPS", R.drawable.ic_lock, false);
        addItem(Launcher.instance.getResources().getString(R.string.pager_animation), "PAGER_ANIMATION", R.drawable.set_wallpaper, false);

        addItem(Launcher.instance.getResources().getString(R.string.memory_boost), "MEMORY_BOOST", R.drawable.ic_memory_boost, false);
        addItem(Launcher.instance.getResources().getString(R.string.notification) + " " + Launcher.instance.getResources().getString(R.string.settings), "NOTIFICATION", R.drawable.ic_notification, false);
        addItem(Launcher.instance.getResources().getString(R.string.weather), "WEATHER", R.drawable.set_weather_icon_white, false);
        addItem(Launcher.instance.getResources().getString(R.string.miscellaneous), "MISCELLANEOUS", R.drawable.set_miscellaneous, false);
        addItem(Launcher.instance.getResources().getString(R.string.language), "LANGUAGE", R.drawable.set_language, false);
        addItem(Launcher.instance.getResources().getString(R.string.rateUs), "RATE_US", R.drawable.set_star_rate, false);
        addItem(Launcher.instance.getResources().getString(R.string.moreApp), "MORE_APPS", R.drawable.moreapps, false);
        addItem(Launcher.instance.getResources().getString(R.string.feedback), "FEEDBACK", R.drawable.set_feedback, false);
        addItem(Launcher.instance.getResources().getString(R.string.about), "ABOUT", R.drawable.ic_about, false);


        root = new RelativeLayout(Launcher.instance);
        ViewSteps.setRelativeSize(-1, -1, root);
        // The empty listener makes root clickable, so taps on the page are consumed and don't
        // reach the views behind it.
        root.setOnClickListener(new NoOpPanelListener());

        // Registers this page as the launcher's current dialog.
        Launcher.instance.currentDialog = this;
        // This is the same check that adds DEFAULT_LAUNCHER, so the bottom strip appears exactly
        // when that entry is absent.
        adsVisible = LauncherUtils.isOtherHomeApp();
        if (!adsVisible) {
            LinearLayout adsBelowLayout = new LinearLayout(Launcher.instance);
            RelativeLayout.LayoutParams adsBelowParams = new RelativeLayout.LayoutParams(-1, -2);
            adsBelowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adsBelowLayout.setLayoutParams(adsBelowParams);
            // The ID lets mainLayout be anchored ABOVE the strip just below.
            adsBelowLayout.setId(R.id.ID_SETTING_ADS_BELOW_LAY);
            root.addView(adsBelowLayout);
        }
        LinearLayout mainLayout = new LinearLayout(Launcher.instance);
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        if (!adsVisible)
            mainLayoutParams.addRule(RelativeLayout.ABOVE, R.id.ID_SETTING_ADS_BELOW_LAY);
        mainLayout.setLayoutParams(mainLayoutParams);
        root.addView(mainLayout);


        // The header height is a sixth of the width (180 at 1080), and it also sets the size of
        // the square back icon.
        int headerHeight = Launcher.instance.screenWidth / 6;
        // The header spans 96% of the width (1036 at 1080) and is shifted by 2% of the inherited
        // screenWidth, which centres it.
        KeyCapView hiddenGameKeyCapView = new KeyCapView(launcher, Launcher.instance.screenWidth * 96 / 100, headerHeight, themeColorHex, theme);
        hiddenGameKeyCapView.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth * 96 / 100, headerHeight));
        hiddenGameKeyCapView.setOrientation(LinearLayout.HORIZONTAL);
        hiddenGameKeyCapView.setX((screenWidth * 2) / 100.0f);
        hiddenGameKeyCapView.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        mainLayout.addView(hiddenGameKeyCapView);
        // The icon inset is a quarter of the header height: 45 px at 180, which leaves a 90 px
        // image.
        int padding = headerHeight / 4;


        ImageView backImage = new ImageView(Launcher.instance);
        backImage.setLayoutParams((new LinearLayout.LayoutParams(headerHeight, headerHeight)));
        backImage.setPadding(padding, padding, padding, padding);
        backImage.setImageResource(R.drawable.ic_back);
        LauncherUtils.addWord(backImage, R.string.back);
        backImage.setColorFilter(Color.parseColor("#" + iconColor));
        hiddenGameKeyCapView.addView(backImage);
        // ResetThemeListener resets to home and sets both system bars to one value.
        backImage.setOnClickListener(new ResetThemeListener());


        TextView textView = new TextView(Launcher.instance);
        // The title fills the remaining width through weight 1. Its right margin equals the back
        // icon's width, so the centred text lands mid-row.
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth - (Launcher.instance.screenWidth / 12), headerHeight, 1f);
        textViewParams.setMargins(0, 0, headerHeight, 0);
        textView.setLayoutParams(textViewParams);
        ViewSteps.setTextRes(Launcher.instance, R.string.settings, textView);
        LauncherUtils.setTextStyle(textView, 18, fontSizeOffset, textColor2, typeface, 1);
        textView.setGravity(Gravity.CENTER);
        hiddenGameKeyCapView.addView(textView);
        // Tapping the title opens the link overlay only when the panel's gate lets the tap
        // through.
        textView.setOnClickListener(new SettingsMenuListener(this));
        RecyclerView menuRecyclerView = new RecyclerView(Launcher.instance, null);
        // The list is screenWidth wide with weight 1, so it takes the vertical space left under
        // the header.
        LinearLayout.LayoutParams LytParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth, -1, 1f);
        menuRecyclerView.setLayoutParams(LytParams);
        // This is screenWidth / 15, 72 at 1080, and it is passed on to MenuAdapter.
        int photosPerRowFave = Launcher.instance.screenWidth / 15;
        MenuAdapter menuAdapter = new MenuAdapter(items, Launcher.instance, Launcher.instance.screenWidth, typeface, fontSizeOffset, photosPerRowFave, textColor2, rowColor, iconColor, theme, themeColorHex);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(Launcher.instance));
        menuRecyclerView.setAdapter(menuAdapter);
        mainLayout.addView(menuRecyclerView);


        return root;
    }

    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final boolean hasPrevious() {
        // Every query for a previous page calls resetToHome before answering false.
        LauncherUtils.resetToHome();
        return false;
    }
}
