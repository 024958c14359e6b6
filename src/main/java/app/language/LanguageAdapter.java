/*
 * Shows the selectable languages as a single-column list of tappable rows and applies the one the
 * user taps. onCreateViewHolder builds each row as a container holding one label, onBindViewHolder
 * fills the label and tags the row with its position, and the holder's click handler reads that
 * tag back. The click saves the language name, then calls applyLanguage, which stores the code,
 * applies the locale and re-reads localized strings into every launcher view that exists. Any
 * exception on that path finishes the hosting activity.
 */
package app.language;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.music.MusicPlayer;
import app.notes.NotesScreen;

import app.clockwidget.BatteryView;
import app.clockwidget.BrightnessView;
import app.clockwidget.DateBatteryView;
import app.clockwidget.ClockView;

import app.about.IconLinearView;

import app.util.AppPreferences;
import app.util.EventHub;
import app.util.LauncherState;
import app.util.LauncherUtils;

import ui.callback.FontCallback;

import targets.LabelTarget;
import allapps.AllAppsList;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Objects;
import app.util.ViewSteps;

public final class LanguageAdapter extends RecyclerView.Adapter {

    /**
     * Used as the inflation context for rows and as the resource source for the confirmation
     * toast.
     */
    public final Context context;
    /**
     * Only used to finish the screen when applying a language throws.
     */
    public final Activity activity;
    /**
     * Base width that every row dimension is derived from in onCreateViewHolder.
     */
    public final int width;
    public final String label;
    public final int style;
    /**
     * Same list instance the page filled; row positions index into it directly.
     */
    public ArrayList<LanguagePage.LanguageEntry> languages;
    public final AppPreferences preferences;
    public Typeface typeface;

    public LanguageAdapter(Context context, Activity activity, int width, String label, int style, ArrayList<LanguagePage.LanguageEntry> languages, AppPreferences preferences, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.width = width;
        this.label = label;
        this.style = style;
        this.languages = languages;
        this.preferences = preferences;
        this.typeface = typeface;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        // Uses the holder's current adapter position rather than the passed one. The range check
        // skips binding when it is negative, which happens while the holder is not attached to a
        // position.
        int n = viewHolder.getAdapterPosition();
        if (languages != null && n >= 0 && n < this.languages.size()) {
            viewHolder.labelView.setText(languages.get(n).name);
            // onClick reads this tag to find the entry, so a row is only clickable to effect after
            // it has been bound.
            viewHolder.itemView.setTag(R.string.TAG_POSITION, n);
        }
    }

    // Stores the chosen language and refreshes the texts of every visible screen and widget.
    public static void applyLanguage(LanguageAdapter languageAdapter, Context context, String languageCode, AppPreferences appPreferences) {
        // Throws if no adapter is given; the click handler catches it and finishes the activity.
        Objects.requireNonNull(languageAdapter);
        // The code is stored before the locale is applied and before any strings are read again,
        // so each getString below can pick up the new setting.
        appPreferences.putString(R.string.pref_key__language_code, languageCode);
        LauncherUtils.applyLocale();
        Toast.makeText(context,languageAdapter.context.getResources().getString(R.string.languageset),Toast.LENGTH_SHORT).show();
        LauncherUtils.resetToHome();
        Launcher launcher=Launcher.instance;

        // Without a running launcher instance this throws, which the click handler turns into
        // finishing the activity.
        Objects.requireNonNull(launcher);
        AppPreferences appPreferences1 = AppPreferences.instance;
        LauncherUtils.applyLocale();
        // Each launcher view may not have been created yet, so each one is checked for null and
        // only then given its text again and redrawn.
        if(launcher.themeColorText!=null) {
            TextView textcenter=launcher.themeColorText;
            ViewSteps.setTextRes(launcher,R.string.themeColor,textcenter);
            launcher.themeColorText.invalidate();
        }
        if(launcher.wallpaperText!=null) {
            TextView textcenter=launcher.wallpaperText;
            ViewSteps.setTextRes(launcher,R.string.wallpaper,textcenter);
            launcher.wallpaperText.invalidate();
        }
        if(launcher.settingsText!=null) {
            TextView textcenter=launcher.settingsText;
            ViewSteps.setTextRes(launcher,R.string.settings,textcenter);
            launcher.settingsText.invalidate();
        }

        Objects.requireNonNull(launcher.pagerController);
        NotesScreen notesView = launcher.notesPanel;
        if(notesView!=null){
            if(notesView.titleEditContainer!=null) {
                // Assumes each container's first child is a RelativeLayout whose first child is
                // the EditText. Another layout would throw ClassCastException, which the click
                // handler catches.
                RelativeLayout relative = (RelativeLayout)notesView.titleEditContainer.getChildAt(0);
                EditText edit=(EditText)relative.getChildAt(0);
                String hint=(String)notesView.context.getResources().getString(R.string.title);
                edit.setHint(hint);            }
            if(notesView.descriptionEditContainer!=null) {
                RelativeLayout relative = (RelativeLayout)notesView.descriptionEditContainer.getChildAt(0);
                EditText edit=(EditText)relative.getChildAt(0);
                String hint=(String)notesView.context.getResources().getString(R.string.description);
                edit.setHint(hint);
            }
            if(notesView.titleView!=null) {
                TextView textcenter=notesView.titleView;
                ViewSteps.setTextRes(notesView.context,R.string.notes,textcenter);
                notesView.titleView.invalidate();
            }

            if(LauncherState.components.notesLayout.getAddNoteStartButtonBV()!=null) {
                // The add-note button's text sits two levels down, as the first child of its first
                // child LinearLayout.
                TextView shutdown=(TextView) ((LinearLayout)LauncherState.components.notesLayout.getAddNoteStartButtonBV().getChildAt(0)).getChildAt(0);
                ViewSteps.setTextRes(notesView.context,R.string.addnote,shutdown);
            }
        }
        Objects.requireNonNull(launcher.pagerController);
        MusicPlayer musicView = launcher.musicPlayer;

        if(musicView!=null){
            if(musicView.emptyView!=null) {
                TextView textcenter=musicView.emptyView;
                ViewSteps.setTextRes(musicView.context,R.string.no_song_in_the_list,textcenter);
                musicView.emptyView.invalidate();
            }
            // From API 33 audio access is governed by READ_MEDIA_AUDIO, and below that by
            // READ_EXTERNAL_STORAGE. Only when the matching permission is missing are the song and
            // singer labels reset to the localized unknown string; with it granted they keep their
            // track text.
            if(Build.VERSION.SDK_INT>=33) {
                if((ContextCompat.checkSelfPermission(musicView.context, Manifest.permission.READ_MEDIA_AUDIO)) != PackageManager.PERMISSION_GRANTED) {
                    if(LauncherState.components.musicLayout.getSongNameView()!=null) {
                        TextView song = LauncherState.components.musicLayout.getSongNameView();
                        ViewSteps.setTextRes(musicView.context, R.string.Unknown, song);
                    }
                    if(LauncherState.components.musicLayout.getSingerNameView()!=null) {
                        TextView singer = LauncherState.components.musicLayout.getSingerNameView();
                        ViewSteps.setTextRes(musicView.context, R.string.Unknown, singer);
                    }
                }
            }else {
                if ((ContextCompat.checkSelfPermission(musicView.context, Manifest.permission.READ_EXTERNAL_STORAGE)) != PackageManager.PERMISSION_GRANTED) {
                    if(LauncherState.components.musicLayout.getSongNameView()!=null) {
                        TextView song = LauncherState.components.musicLayout.getSongNameView();
                        ViewSteps.setTextRes(musicView.context, R.string.Unknown, song);
                    }
                    if(LauncherState.components.musicLayout.getSingerNameView()!=null) {
                        TextView singer = LauncherState.components.musicLayout.getSingerNameView();
                        ViewSteps.setTextRes(musicView.context, R.string.Unknown, singer);
                    }
                }
            }
        }
        // Each widget is cast to its concrete view type, updated, and redrawn only while attached
        // to a window.
        EventHub hub = Launcher.appData;
        if(hub.weatherManager!=null) {
            ((ClockView)hub.weatherManager).updateTime();
            if(((ClockView)hub.weatherManager).attached) {
                ((ClockView)hub.weatherManager).invalidate();
            }
        }
        if(hub.calendarManager!=null) {
            ((DateBatteryView)hub.calendarManager).batteryText = ((DateBatteryView)hub.calendarManager).context.getResources().getString(R.string.battery);
            ((DateBatteryView)hub.calendarManager).updateDateText();
            if(((DateBatteryView)hub.calendarManager).attached) {
                ((DateBatteryView)hub.calendarManager).invalidate();
            }
        }
        if(hub.musicManager!=null) {
            ((BatteryView) hub.musicManager).refreshBatteryLevel();
            if(((BatteryView) hub.musicManager).attached){
                ((BatteryView) hub.musicManager).invalidate();
            }
        }

        if(hub.quoteManager!=null) {
            ((BrightnessView) hub.quoteManager).label= ((BrightnessView)hub.quoteManager).context.getResources().getString(R.string.brightness);
            if(((BrightnessView) hub.quoteManager).attached){
                ((BrightnessView) hub.quoteManager).invalidate();
            }
        }
        if(hub.refreshables!=null) {
            // Every registered FontCallback is restarted and every LabelTarget refreshed, so views
            // registered in these lists pick up the new strings as well.
            for (FontCallback refreshable : (ArrayList<FontCallback>) hub.refreshables) {
                refreshable.onStart();
            }
        }
        if(hub.listeners!=null){
            for(LabelTarget labelTarget:(ArrayList<LabelTarget>) hub.listeners){
                labelTarget.refresh();
            }
        }
        if(hub.settings!=null) {
            AllAppsList allAppsList=(AllAppsList)hub.settings;
            if(allAppsList.searchBox!=null){
                allAppsList.searchBox.invalidate();
            }
            if(allAppsList.recentTitle!=null){
                TextView title=(TextView) allAppsList.recentTitle;
                ViewSteps.setTextRes(allAppsList.launcher,R.string.recent_apps,title);
                allAppsList.recentTitle.invalidate();
            }
        }
        // Ad display is re-enabled and shown, then the whole launcher is refreshed as the final
        // step.
        appPreferences1.setCanShowAds(true);
        launcher.showAds();
        Launcher.instance.refresh();
    }

    @Override
    public final int getItemCount() {
        // One row per language entry.
        return languages.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // For a width of 1080: rows are 1080/6 = 180 high and padding is 1080/60 = 18. The
        // container is 1080*96/100 = 1036 wide and 180*120/100 = 216 high.
        int itemHeight=width/6;
        int padding=width/60;
        IconLinearView z = new IconLinearView(context,
                width*96/100,
                itemHeight*120/100,
                label);
        z.setLayoutParams(new LinearLayout.LayoutParams(width*96/100, itemHeight*120/100));
        z.setBackgroundColor(Color.TRANSPARENT);
        TextView labelView = new TextView(context);
        // -1 is MATCH_PARENT, so the label spans the container width at the base row height.
        LinearLayout.LayoutParams labelViewParams = new LinearLayout.LayoutParams(-1, itemHeight);
        labelView.setLayoutParams(labelViewParams);
        labelView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        // With padding 18 this gives 54 on the left and right and 36 on top, and no bottom
        // padding.
        labelView.setPadding(3 * padding, padding * 2, 3 * padding, 0);
        int sizeLabel = 14;
        // White 14-size text in the page's style and typeface.
        LauncherUtils.setTextStyle(labelView, sizeLabel, style, "ffffff",typeface,0);
        z.addView(labelView);
        return new LanguageViewHolder(z);
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView labelView;
        public LanguageViewHolder(final LinearLayout z) {
            super(z);
            // The label is child 0 because onCreateViewHolder adds it as the container's only
            // child.
            labelView = (TextView) z.getChildAt(0);
            z.setOnClickListener(this);
        }
        @Override
        public final void onClick(View view) {
            try{
                // Reads the tag set in onBindViewHolder. A missing tag makes the unboxing throw,
                // which ends in finishing the activity.
                int n=(Integer)view.getTag(R.string.TAG_POSITION);
                // The changed flag is set before applying, so the page's back and navigation
                // handlers refresh the launcher instead of simply popping the screen.
                preferences.setLanguageChanged(true);
                preferences.putString(R.string.pref_key__language_name,languages.get(n).name);
                applyLanguage(LanguageAdapter.this,context,languages.get(n).code,preferences);
            }catch (Exception e){
                activity.finish();
            }
        }
    }


}
