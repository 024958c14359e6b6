/*
 * A RecyclerView adapter that shows apps as AppIconView items and turns a tap into one of two
 * settings actions. Each bound view carries its position and the app's label, package and class as
 * tags, and the click handler reads the position back from the tag. When selectionTarget is set, a
 * tap saves the app into that icon's config and shows a toast. Otherwise, when pickMode names a
 * slot such as CLOCK or MAP, the app's key is stored as that slot's default activity along with a
 * changed flag. After either action the keyboard is hidden and resetToHome is called.
 */
package app.search2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.util.List;

import appicons.AppIconView;
import iconfactory.AppIconFactory;
import model.AppNode;
import app.util.AppInfo;
import app.util.AppSetup;
import app.util.LauncherUtils;

public final class AppListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public List<AppNode> apps;
    /**
     * Width given to non-grid items; it is also the base for every item's side margins.
     */
    public final int itemWidth;
    public final String listType;
    /**
     * Its width sizes grid items, and its height, scaled to 115%, sets every item's height.
     */
    public final AppInfo screenSize;
    /**
     * When this is non-null, a tap assigns the chosen app to this icon and pickMode is never
     * consulted.
     */
    public AppIconView selectionTarget;
    /**
     * Names the default-app slot a tap fills. Only MEMORY, CLOCK, CALENDER, MAP, BATTERY and
     * BRIGHTNESS store anything.
     */
    public String pickMode;

    public AppListAdapter(Context context, List<AppNode> apps, int itemWidth, String listType, AppInfo screenSize,
                          AppIconView selectionTarget, String pickMode) {
        this.context = context;
        this.apps = apps;
        this.itemWidth = itemWidth;
        this.listType = listType;
        this.screenSize = screenSize;
        this.selectionTarget = selectionTarget;
        this.pickMode = pickMode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        // Binding uses the holder's current adapter position and is skipped when that position is
        // NO_POSITION (-1) or beyond the list.
        int pos = appViewHolder.getAdapterPosition();
        if(apps!=null && pos>=0 && pos<apps.size()){
            AppIconView view = appViewHolder.icon;
            view.setConfiguredApp(apps.get(pos));
            // onClick reads this position tag to find the app, so it must be written on every bind
            // of a recycled view.
            appViewHolder.itemView.setTag(R.string.TAG_POSITION, pos);
            appViewHolder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(pos).label);
            appViewHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(pos).packageName);
            appViewHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(pos).className);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Side margins are 4% of the item width, for example 8 px for a 200 px item. Grid items
        // also get a sixth of that (1 px) above and below, while list items get none.
        int defaultEdge = itemWidth * 4 / 100;
        AppIconView iconView = AppIconFactory.createIconView(context, screenSize, Launcher.instance.iconStyle);
        iconView.setListType(listType);
        RelativeLayout.LayoutParams layoutParams;
        // Grid items use the screen-size width and other list types use itemWidth. Both are 115%
        // of the size height tall, for example 230 for a height of 200.
        if(listType.equals("GRID_TYPE")){
            layoutParams = new RelativeLayout.LayoutParams(screenSize.width, screenSize.height * 115 / 100);
            layoutParams.setMargins(defaultEdge, defaultEdge / 6, defaultEdge, defaultEdge / 6);
        }else{
            layoutParams = new RelativeLayout.LayoutParams(itemWidth, screenSize.height * 115 / 100);
            layoutParams.setMargins(defaultEdge, 0, defaultEdge, 0);
        }
        iconView.setLayoutParams(layoutParams);
        return new AppViewHolder(iconView);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Holds one AppIconView and acts as its click listener. A recycled view therefore keeps the
     * same handler while its tags change on each rebind.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppIconView icon;

        public AppViewHolder(AppIconView iconView) {
            super(iconView);
            this.icon = iconView;
            iconView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position comes from the tag written in onBindViewHolder, so it is the position
            // as of the last bind.
            int position = (int) v.getTag(R.string.TAG_POSITION);
            if (selectionTarget != null) {
                // Any exception while saving, resetting or showing the toast is swallowed. The
                // method returns either way, so pickMode is skipped whenever a target is set.
                try {
                    LauncherUtils.saveIconConfig(apps.get(position), selectionTarget);
                    LauncherUtils.hideKeyboard();
                    LauncherUtils.resetToHome();
                    // The toast text is the app label from the tag, a space, then the changed-app
                    // message.
                    Toast.makeText(context, v.getTag(R.string.TAG_APP_NAME) + " " + context.getResources().getString(R.string.changedAppMsg), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
                return;
            }
            if (pickMode != null) {
                // Each known slot writes a changed flag and the app's key under its own preference
                // pair. An unmatched mode stores nothing but still hides the keyboard and calls
                // resetToHome.
                switch (pickMode) {
                    case "MEMORY":
                        AppSetup.getAppPreferences().putBoolean(R.string.pref_key__is_default_memory_changed, true);
                        AppSetup.getAppPreferences().putString(R.string.pref_key__default_memory_activity_pkg, apps.get(position).key());
                        break;
                    case "CLOCK":
                        AppSetup.getAppPreferences().putBoolean(R.string.pref_key__is_default_clock_changed, true);
                        AppSetup.getAppPreferences().putString(R.string.pref_key__default_clock_activity_pkg, apps.get(position).key());
                        break;
                    case "CALENDER":
                        AppSetup.getAppPreferences().putBoolean(R.string.pref_key__is_default_calender_changed, true);
                        AppSetup.getAppPreferences().putString(R.string.pref_key__default_calender_activity_pkg, apps.get(position).key());
                        break;
                    case "MAP":
                        AppSetup.getAppPreferences().putBoolean(R.string.pref_key__is_default_map_changed, true);
                        AppSetup.getAppPreferences().putString(R.string.pref_key__default_map_activity_pkg, apps.get(position).key());
                        break;
                    case "BATTERY":
                        AppSetup.getAppPreferences().putBoolean(R.string.pref_key__is_default_battery_changed, true);
                        AppSetup.getAppPreferences().putString(R.string.pref_key__default_battery_activity_pkg, apps.get(position).key());
                        break;
                    case "BRIGHTNESS":
                        AppSetup.getAppPreferences().putBoolean(R.string.pref_key__is_default_brightness_changed, true);
                        AppSetup.getAppPreferences().putString(R.string.pref_key__default_brightness_activity_pkg, apps.get(position).key());
                        break;
                }
                LauncherUtils.hideKeyboard();
                LauncherUtils.resetToHome();
            }
        }
    }
}
