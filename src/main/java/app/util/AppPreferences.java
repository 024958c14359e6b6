/*
 * Typed getters and setters over the launcher's SharedPreferences file, which is named after
 * Launcher.instance.packageName. They cover the icon pack and icon shape, fonts, saved weather,
 * wallpaper, music playback, keyboard, grid size and widget target apps. Each method maps one
 * string resource to its key through PreferenceStore and supplies the default that is returned
 * when the key is absent; setters write with apply(). The reset methods remove groups of keys in
 * one edit, so the matching getters fall back to their defaults.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.utils.MyApplication;

public final class AppPreferences extends PreferenceStore {
    /**
     * Built when the class is first used, from MyApplication.appContext. Launcher.instance must
     * already exist at that moment, because the constructor reads its packageName.
     */
    public static final AppPreferences instance = new AppPreferences(MyApplication.appContext);

    public AppPreferences(final Context context) {
        // If packageName is empty, PreferenceStore opens the app's default preferences file
        // instead.
        super(context, Launcher.instance.packageName);
    }

    /**
     * @return the selected icon pack name
     */
    public final String getIconPackName() {
        // With no pack chosen, the launcher's own package name is returned.
        return getString(R.string.pref_key__icon_pack_name, Launcher.instance.packageName);
    }

    public final void setIconPackName(String packageName) {
        putString(R.string.pref_key__icon_pack_name, packageName);
    }

    public final String getIconPackXmlName() {
        // The icon pack's filter XML name; LoadAppsTask compares it with "line_appfilter".
        return getString(R.string.pref_key__iconpack_xml_name, "white_appfilter");
    }

    public final void setIconPackXmlName(String packageName) {
        putString(R.string.pref_key__iconpack_xml_name, packageName);
    }

    public final Typeface getTypeface() {
        String defaultFontName = getFontName();
        // A font path stored under the typeface key wins. Without it, the font-name preference or
        // its default is used.
        String fontName = resolvePreferences().getString(resolveKey(R.string.pref_key__typeface), defaultFontName);
        // The path is relative to the app's assets, and createFromAsset throws a RuntimeException
        // when no such asset exists.
        return Typeface.createFromAsset(context.getAssets(), fontName);
    }

    public final String getFontName() {
        return getString(R.string.pref_key__font_name, "fonts/Alata-Regular.ttf");
    }

    public final void setFontName(String fontName) {
        putString(R.string.pref_key__font_name, fontName);
    }

    /**
     * The four getTemp values are the last saved weather; resetWeather removes them so these
     * defaults come back.
     */
    public final String getTempCity() {
        return getString(R.string.pref_key__temp_city, "New York");
    }

    public final String getTempCondition() {
        return getString(R.string.pref_key__temp_condition, "Clear");
    }

    public final int getTempCurrent() {
        return getInt(R.string.pref_key__temp_current, 7);
    }

    public final String getTempUnit() {
        return getString(R.string.pref_key__temp_unit, "C");
    }

    public final void setDay1Max(int a) {
        putInt(R.string.pref_key__day1_max, a);
    }

    public final int getDay1Max() {
        // The default argument is evaluated on every call, even when a value is stored, because
        // Java computes arguments before getInt runs. The same holds for every getDay getter: max
        // getters use randomOffsetUp(7) and min getters use randomOffsetDown(7).
        return getInt(R.string.pref_key__day1_max, LauncherUtils.randomOffsetUp(7));
    }

    public final void setDay1Min(int a) {
        putInt(R.string.pref_key__day1_min, a);
    }

    public final int getDay1Min() {
        return getInt(R.string.pref_key__day1_min, LauncherUtils.randomOffsetDown(7));
    }

    public final void setDay2Max(int a) {
        putInt(R.string.pref_key__day2_max, a);
    }

    public final int getDay2Max() {
        return getInt(R.string.pref_key__day2_max, LauncherUtils.randomOffsetUp(7));
    }

    public final void setDay2Min(int a) {
        putInt(R.string.pref_key__day2_min, a);
    }

    public final int getDay2Min() {
        return getInt(R.string.pref_key__day2_min, LauncherUtils.randomOffsetDown(7));
    }

    public final void setDay3Max(int a) {
        putInt(R.string.pref_key__day3_max, a);
    }

    public final int getDay3Max() {
        return getInt(R.string.pref_key__day3_max, LauncherUtils.randomOffsetUp(7));
    }

    public final void setDay3Min(int a) {
        putInt(R.string.pref_key__day3_min, a);
    }

    public final int getDay3Min() {
        return getInt(R.string.pref_key__day3_min, LauncherUtils.randomOffsetDown(7));
    }

    public final void setDay4Max(int a) {
        putInt(R.string.pref_key__day4_max, a);
    }

    public final int getDay4Max() {
        return getInt(R.string.pref_key__day4_max, LauncherUtils.randomOffsetUp(7));
    }

    public final void setDay4Min(int a) {
        putInt(R.string.pref_key__day4_min, a);
    }

    public final int getDay4Min() {
        return getInt(R.string.pref_key__day4_min, LauncherUtils.randomOffsetDown(7));
    }

    public final void setDay5Max(int a) {
        putInt(R.string.pref_key__day5_max, a);
    }

    public final int getDay5Max() {
        return getInt(R.string.pref_key__day5_max, LauncherUtils.randomOffsetUp(7));
    }

    public final void setDay5Min(int a) {
        putInt(R.string.pref_key__day5_min, a);
    }

    public final int getDay5Min() {
        return getInt(R.string.pref_key__day5_min, LauncherUtils.randomOffsetDown(7));
    }

    public final void setDay6Max(int a) {
        putInt(R.string.pref_key__day6_max, a);
    }

    public final int getDay6Max() {
        return getInt(R.string.pref_key__day6_max, LauncherUtils.randomOffsetUp(7));
    }

    public final void setDay6Min(int a) {
        putInt(R.string.pref_key__day6_min, a);
    }

    public final int getDay6Min() {
        return getInt(R.string.pref_key__day6_min, LauncherUtils.randomOffsetDown(7));
    }

    public final int getIconShapeNumber() {
        return getInt(R.string.pref_key__icon_shape_number, 1);
    }

    /** The launcher draws its app icons in the icon shape saved here: it takes the current one. */
    public final void refresh() {
        // Nothing here writes the shape number, so this copy reflects whatever was last stored or
        // the default 1.
        Launcher.instance.iconStyle = getIconShapeNumber();
    }

    public final String getIconShapeColor() {
        // A colour as six hex digits with no leading '#', the same form that getSecondaryColor
        // returns.
        return getString(R.string.pref_key__icon_shape_color, "FF0000");
    }

    public final int getIconBaseWidthPer() {
        // The four icon size getters hold percentages that default to 100; resetIcons removes all
        // of them together.
        return getInt(R.string.pref_key__icon_base_width_per, 100);
    }

    public final int getIconBaseHeightPer() {
        return getInt(R.string.pref_key__icon_base_height_per, 100);
    }

    public final int getIconImageWidthPer() {
        return getInt(R.string.pref_key__icon_image_width_per, 100);
    }

    public final int getIconImageHeightPer() {
        return getInt(R.string.pref_key__icon_image_height_per, 100);
    }

    public final void setPasswordChanged() {
        putBoolean(R.string.pref_key__is_password_changed, true);
    }

    public final boolean isHiddenAppLockDone() {
        return getBoolean(R.string.pref_key__is_hidden_app_lock_done, false);
    }

    public final void setHiddenAppLockDone(boolean status) {
        putBoolean(R.string.pref_key__is_hidden_app_lock_done, status);
    }

    public final void setRecentApps(String recentApps) {
        putString(R.string.pref_key__recent_apps, recentApps);
    }

    public final String getRecentApps() {
        // Returns null, not an empty string, when nothing has been saved, so callers must check
        // for null.
        return getString(R.string.pref_key__recent_apps, null);
    }

    public final String getCalendarAppKey() {
        // Empty when no calendar app is chosen; resetWidgets removes both this key and the changed
        // flag below.
        return getString(R.string.pref_key__default_calender_activity_pkg, "");
    }

    public final boolean isCalendarAppChanged() {
        return getBoolean(R.string.pref_key__is_default_calender_changed, false);
    }

    public final int getWallpaperBrightness() {
        return getInt(R.string.pref_key__wallpaper_brightness, 30);
    }

    public final void setWallpaperNumber(int a) {
        putInt(R.string.pref_key__wallpaper_number, a);
    }

    public final int getWallpaperNumber() {
        return getInt(R.string.pref_key__wallpaper_number, 24);
    }

    public final void setWallpaperChange(boolean a) {
        putBoolean(R.string.pref_key__wallpaper_change, a);
    }


    public final void setWallpaperColorIndex(int a) {
        putInt(R.string.pref_key__wallpaper_color_index, a);
    }

    public final int getWallpaperColorIndex() {
        return getInt(R.string.pref_key__wallpaper_color_index, 0);
    }

    public final void setAppRaterTargetIndex(int val) {
        putInt(R.string.pref_key__app_rater_target_index, val);
    }

    public final void setAppRaterRunningIndex(int val) {
        putInt(R.string.pref_key__app_rater_running_index, val);
    }

    public final void setAdsCountValueKey(int val) {
        putInt(R.string.pref_key__ads_count_value_key, val);
    }

    public final void setCanShowAds(boolean val) {
        putBoolean(R.string.pref_key__can_show_ads, val);
    }

    public final void setPlaySongCompleted() {
        putBoolean(R.string.pref_key__is_play_song_completed, true);
    }

    public final void setWhiteIconColor(String a) {
        putString(R.string.pref_key__white_icon_color, a);
    }

    public final void setLineIconColor(String a) {
        putString(R.string.pref_key__line_icon_color, a);
    }

    public final void setShuffleOn(Boolean a) {
        putBoolean(R.string.pref_key__is_shuffle_on, a);
    }

    public final boolean isShuffleOn() {
        return getBoolean(R.string.pref_key__is_shuffle_on, false);
    }

    public final void setRepeatOn(Boolean a) {
        putBoolean(R.string.pref_key__is_repeat_on, a);
    }

    public final boolean isRepeatOn() {
        return getBoolean(R.string.pref_key__is_repeat_on, false);
    }

    /**
     * Returns a boxed Boolean that defaults to true.
     */
    public final Boolean getNotificationType() {
        return getBoolean(R.string.pref_key__notification_type, true);
    }

    public final void setSongIndex(int a) {
        putInt(R.string.pref_key__song_index, a);
    }

    public final void setLanguageChanged(boolean a) {
        putBoolean(R.string.pref_key__is_language_changed, a);
    }

    public final boolean isLanguageChanged() {
        return getBoolean(R.string.pref_key__is_language_changed, false);
    }

    public final void setReloadList(boolean a) {
        putBoolean(R.string.pref_key__reload_list, a);
    }

    public final void setTempArtistName(String a) {
        putString(R.string.pref_key__temp_artist_name, a);
    }

    public final void setTempSongName(String a) {
        putString(R.string.pref_key__temp_song_name, a);
    }

    public final void setLastRefreshTime(String a) {
        putString(R.string.pref_key__last_refresh_time, a);
    }

    public final String getLastRefreshTime() {
        // This fixed timestamp is returned when no refresh was recorded, or after resetWeather.
        return getString(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM");
    }

    public final String getLanguageCode() {
        return getString(R.string.pref_key__language_code, "");
    }

    public final int getQuotesSeqNo() {
        return getInt(R.string.pref_key__quotes_seq_no, 0);
    }

    public final void setQuotesSeqNo(int a) {
        putInt(R.string.pref_key__quotes_seq_no, a);
    }

    public final void setSavedPassword(String a) {
        putString(R.string.pref_key__saved_password, a);
    }

    public final boolean isTermsPending() {
        // Defaults to true, so a fresh install reports the terms as pending until false is stored
        // under this key.
        return getBoolean(R.string.pref_key__is_term_condition_dialog_open, true);
    }

    public final boolean isDarkMode() {
        // Dark mode is on by default.
        return getBoolean(R.string.pref_key__dark_mode, true);
    }

    public final void setDarkMode(boolean a) {
        putBoolean(R.string.pref_key__dark_mode, a);
    }

    public final boolean isAdsEnabled() {
        return getBoolean(R.string.pref_key__show_ads_key, false);
    }

    public final boolean isUseDefaultKeyboard() {
        return getBoolean(R.string.pref_key__use_default_keyboard, false);
    }

    public final int getKeyboardNumber() {
        return getInt(R.string.pref_key__keyboard_number, 1);
    }

    public final int getPagerAnimationNumber() {
        return getInt(R.string.pref_key__pager_animation_number, 9);
    }

    /** The accent colour (tile labels, sub-texts): the theme colour. */
    public final String getSecondaryColor() {
        return getString(R.string.pref_key__theme_color, "00FF00");
    }

    public final int getGridColumns() {
        return getInt(R.string.pref_key__grid_columns, 4);
    }

    public final int getGridRows() {
        return getInt(R.string.pref_key__grid_rows, 5);
    }

    /** Reset: the drawer layout (grid or list) back to its default. */
    public final void resetLayout() {
        // Only the list-type key is removed, so the grid row and column counts keep their stored
        // values.
        removeKeys(R.string.pref_key__selected_app_list_type);
    }

    /** Reset: icon shape and sizes back to their defaults. */
    public final void resetIcons() {
        // Removes the shape type, colour and every size percentage in one edit. Calling refresh
        // afterwards copies the default shape number 1 into Launcher.instance.iconStyle.
        removeKeys(R.string.pref_key__icon_shape_number, R.string.pref_key__icon_shape_color,
                R.string.pref_key__icon_shape_width_per, R.string.pref_key__icon_shape_height_per,
                R.string.pref_key__icon_base_width_per, R.string.pref_key__icon_base_height_per,
                R.string.pref_key__icon_image_width_per, R.string.pref_key__icon_image_height_per);
    }

    /** Reset: folder icon size back to its default. */
    public final void resetFolders() {
        removeKeys(R.string.pref_key__icon_folder_size_per);
    }

    /** Reset: the apps the home widgets open back to the defaults. */
    public final void resetWidgets() {
        // Each widget has a package key and a changed flag. Both are removed together, so no flag
        // is left behind without its package.
        removeKeys(R.string.pref_key__default_battery_activity_pkg, R.string.pref_key__is_default_battery_changed,
                R.string.pref_key__default_brightness_activity_pkg, R.string.pref_key__is_default_brightness_changed,
                R.string.pref_key__default_calender_activity_pkg, R.string.pref_key__is_default_calender_changed,
                R.string.pref_key__default_clock_activity_pkg, R.string.pref_key__is_default_clock_changed,
                R.string.pref_key__default_map_activity_pkg, R.string.pref_key__is_default_map_changed,
                R.string.pref_key__default_memory_activity_pkg, R.string.pref_key__is_default_memory_changed);
    }

    /** Reset: the saved city and its weather back to the defaults. */
    public final void resetWeather() {
        // The last refresh time is removed as well, so getLastRefreshTime also returns its default
        // afterwards.
        removeKeys(R.string.pref_key__temp_city, R.string.pref_key__temp_condition, R.string.pref_key__temp_current,
                R.string.pref_key__temp_unit, R.string.pref_key__last_refresh_time);
    }

    /**
     * Collects all removals in one editor and applies them once. The in-memory values change
     * together, and apply() writes them to disk in the background.
     */
    private void removeKeys(int... keyIds) {
        android.content.SharedPreferences.Editor editor = resolvePreferences().edit();
        for (int keyId : keyIds) {
            // Keys are resolved from resource ids in the same way as the getters and setters, so
            // the same ids remove the same entries.
            editor.remove(resolveKey(keyId));
        }
        editor.apply();
    }
}
