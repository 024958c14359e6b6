package app.about;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

import java.util.List;

import app.applock.PasscodeSetupScreen;
import app.applock.PasswordDialog;
import app.fontpicker.FontSettingsPage;
import app.galrovan.PagerEffectPanel;
import app.hiddenapps.HiddenAppsPage;
import app.keyboard.KeyboardPage;
import app.language.LanguagePage;
import app.search2.BindAppFragment;
import app.settings.NoOpListener;
import app.theme.ThemeColorPanel;
import app.util.AppPreferences;
import app.util.LauncherUtils;
import iconpicker.IconPackPanel;
import launcher.gesture.GestureSettingsScreen;
import launcher.wallpaper.WallpaperGridFragment;

/** The rows of the settings screen (app.settings2.SettingsPanel); a tap opens the row's page. */
public final class MenuAdapter extends RecyclerView.Adapter {
    public final List<ItemData> items;
    public final Context context;
    public final int width, rowHeight, fontStyle, iconSize;
    public final Typeface typeface;
    public final String textColor, rowColor, iconColor, themeColor;
    public final AppPreferences preferences;

    public MenuAdapter(List items, Context context, int width, Typeface typeface, int fontStyle, int iconSize, String textColor, String rowColor, String iconColor, AppPreferences preferences, String themeColor) {
        this.items = items;
        this.context = context;
        this.width = width;
        this.rowHeight = width / 5;
        this.typeface = typeface;
        this.fontStyle = fontStyle;
        this.iconSize = iconSize;
        this.textColor = textColor;
        this.rowColor = rowColor;
        this.iconColor = iconColor;
        this.preferences = preferences;
        this.themeColor = themeColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        PatternIndicatorView row = new PatternIndicatorView(context, width * 96 / 100, rowHeight, themeColor, rowColor, preferences);
        row.setLayoutParams(new RelativeLayout.LayoutParams(width * 96 / 100, rowHeight));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.TRANSPARENT);
        row.setX(width * 2f / 100f);
        row.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
        icon.setX(rowHeight * 27.5f / 100f);
        icon.setColorFilter(Color.parseColor("#" + (type == -1 ? themeColor : iconColor)));
        row.addView(icon);
        TextView label = new TextView(context);
        label.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0f));
        label.setPadding(iconSize * 2, 0, iconSize * 3 / 2, 0);
        label.setGravity(Gravity.START);
        LauncherUtils.setTextStyle(label, 14, fontStyle, type == -1 ? themeColor : textColor, typeface, Typeface.NORMAL);
        row.addView(label);
        return new RowHolder(row);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).expanded ? -1 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemData item = items.get(position);
        RowHolder row = (RowHolder) holder;
        row.labelView.setText(item.title);
        row.iconView.setImageResource(item.index);
        row.itemView.setTag(R.string.TAG_CLICK, item.description);
    }

    public final class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final TextView labelView;

        public RowHolder(LinearLayout row) {
            super(row);
            iconView = (ImageView) row.getChildAt(0);
            labelView = (TextView) row.getChildAt(1);
            row.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            openItem((String) v.getTag(R.string.TAG_CLICK));
        }
    }

    /** Opens the page or intent of a settings row. */
    public static void openItem(String key) {
        Launcher launcher = Launcher.instance;
        switch (key) {
            case "DEFAULT_LAUNCHER":
                startIntent(new Intent(Settings.ACTION_HOME_SETTINGS));
                break;
            case "THEME":
                LauncherUtils.showPage(new ThemeColorPanel().buildPanel(), "THEME");
                break;
            case "WALLPAPER":
                LauncherUtils.showPage(new WallpaperGridFragment().createContentView(), "WALLPAPER");
                break;
            case "GALLERY": {
                CropImageOptions options = new CropImageOptions();
                options.imageSourceIncludeCamera = false;
                launcher.permissionLauncher.launch(new CropImageContractOptions(null, options));
                break;
            }
            case "ICONPACK":
                LauncherUtils.showPage(new IconPackPanel().createView(), "ICON_PACK");
                break;
            case "KEYBOARD":
                LauncherUtils.showPage(new KeyboardPage().initView(), "APPLY_KEYBOARD");
                break;
            case "FONT_TYPE":
                LauncherUtils.showPage(new FontSettingsPage().buildView(), "FONT_TYPE");
                break;
            case "GESTURE":
                LauncherUtils.showPage(new GestureSettingsScreen().createView(), "GESTURE");
                break;
            case "HIDDEN_APPS":
                LauncherUtils.showPage(new HiddenAppsPage().createContentView(), "HIDDEN_APPS");
                break;
            case "LOCKED_APPS":
                if (launcher.prefs.getBoolean(R.string.pref_key__is_app_lock_done, false)) {
                    LauncherUtils.showPage(new PasswordDialog().createView("", "", "", "locked_app_fragment"), "LOCKED_SCREEN_VIEW");
                } else {
                    LauncherUtils.showPage(new PasscodeSetupScreen().createPasscodeView(), "LOCKED_SCREEN_VIEW");
                }
                break;
            case "PAGER_ANIMATION":
                LauncherUtils.showPage(new PagerEffectPanel().createView(), "PAGER_ANIMATION");
                break;
            case "MEMORY_BOOST":
                if (launcher.prefs.getBoolean(R.string.pref_key__is_default_memory_changed, false)) {
                    LauncherUtils.launchAppFromKey(launcher.prefs.getString(R.string.pref_key__default_memory_activity_pkg, ""));
                } else {
                    LauncherUtils.showPage(new BindAppFragment().createBindView(null, "MEMORY"), "BIND_VIEW");
                }
                break;
            case "NOTIFICATION":
                LauncherUtils.showPage(new settings.SettingsPanel().buildView(), "NOTIFICATION");
                break;
            case "WEATHER":
                LauncherUtils.openWeather();
                break;
            case "MISCELLANEOUS":
                LauncherUtils.showPage(new NoOpListener().buildView(), "MISCELLANEOUS");
                break;
            case "LANGUAGE":
                LauncherUtils.showPage(new LanguagePage().buildView(), "LANGUAGE");
                break;
            case "RATE_US":
                // the app's own store page, as the rating dialog's "rate us" opens it (rating.RateUsClick)
                startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Launcher.instance.packageName)));
                break;
            case "MORE_APPS":
            case "FEEDBACK":
                // no address to open: these rows do nothing
                break;
            case "ABOUT":
                LauncherUtils.showPage(new AboutPage().buildContent(), "ABOUT");
                break;
            default:
                break;
        }
    }

    public static void startIntent(Intent intent) {
        try {
            Launcher.instance.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
