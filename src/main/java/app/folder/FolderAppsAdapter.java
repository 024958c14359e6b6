/*
 * RecyclerView adapter for a checkable list of apps used when choosing a folder's contents.
 * onCreateViewHolder builds each row as a horizontal IconLinearView holding an app icon view at
 * child 0 and a checkbox at child 1, and AppViewHolder relies on that child order.
 * onBindViewHolder stores the row's position, package and activity name as view tags and checks
 * the box when the app is found in selectedApps. A tap on a row reads those tags back, flips the
 * checkbox and adds the app to or removes it from selectedApps. The selectedApps map is passed in
 * by the caller and changed in place.
 */
package app.folder;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import appicons.AppIconView;

import iconfactory.AppIconFactory;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.about.IconLinearView;

import app.util.AppInfo;

import model.AppNode;

import java.util.List;
import java.util.Map;

public final class FolderAppsAdapter extends RecyclerView.Adapter {
    public final Launcher launcher;
    public List<AppNode> apps;
    public final AppInfo layoutMetrics;
    /**
     * Shared with the caller and mutated by row clicks, so the caller sees the current selection.
     */
    public final Map<String, AppNode> selectedApps;
    public final int screenWidth;
    public final Launcher host;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Launcher launcher = this.launcher;
        // Row width is 96% of the screen width in integer math; for example, 1080 gives 103680 /
        // 100 = 1036.
        int rowWidth = this.screenWidth * 96 / 100;
        // Row height is 1.35 times the icon height; for example, 100 gives 135.
        int rowHeight = (int)(1.35F * (float)this.layoutMetrics.height);
        IconLinearView row = new IconLinearView(launcher, rowWidth, rowHeight, Launcher.instance.getThemeColor());
        int layoutWidth = this.screenWidth * 96 / 100;
        int layoutHeight = (int)(1.35F * (float)this.layoutMetrics.height);
        row.setLayoutParams(new LinearLayout.LayoutParams(layoutWidth, layoutHeight));
        // Orientation 0 is horizontal and gravity 17 is Gravity.CENTER.
        row.setOrientation(0);
        row.setGravity(17);
        // Shifting the row right by 2% of the screen width leaves equal 2% margins around the 96%
        // row; for example, 1080 gives 21.6.
        row.setX(this.screenWidth * 2 / 100.0F);
        row.setBackgroundColor(0);
        AppIconView appView = AppIconFactory.createIconView(this.launcher, this.layoutMetrics, Launcher.instance.iconStyle);

        appView.setListType("LIST_TYPE");
        // The icon view takes 83% of the screen width, which leaves room in the row for the
        // checkbox.
        int appWidth = (int)((float)this.screenWidth * 0.83F);
        int appHeight = this.layoutMetrics.height;

        appView.setLayoutParams(new RelativeLayout.LayoutParams(appWidth, appHeight));
        row.addView(appView);

        CheckBox box = new CheckBox(this.launcher);
        // -2 is WRAP_CONTENT; rule 11 is ALIGN_PARENT_RIGHT and rule 15 is CENTER_VERTICAL.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(11);
        params.addRule(15);
        box.setLayoutParams(params);

        // The checkbox takes no focus or clicks, so taps reach the row's listener, which then
        // toggles the box itself.
        box.setFocusable(false);
        box.setFocusableInTouchMode(false);
        box.setClickable(false);
        // Gravity 5 is RIGHT, and the tint -1 (0xFFFFFFFF) makes the box white.
        box.setGravity(5);
        box.setButtonTintList(ColorStateList.valueOf(-1));
        row.addView(box);
        return new AppViewHolder(row);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        // The bounds check skips binding when the list is null or the holder has no position, such
        // as -1.
        int position = holder.getAdapterPosition();
        List<AppNode> apps = this.apps;
        if (apps != null && position >= 0 && position < apps.size()) {
            // These tags are what AppViewHolder.onClick reads back to locate and key the app.
            holder.itemView.setTag(R.string.TAG_POSITION, Integer.valueOf(position));
            holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, this.apps.get(position).packageName);
            holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, this.apps.get(position).className);
            Map<String, AppNode> selectedApps = this.selectedApps;
            // A recycled row is always set to checked or unchecked here, so it never keeps the
            // state of its previous app.
            if (selectedApps != null && selectedApps.get(this.apps.get(position).key()) != null) {
                holder.itemView.setTag(R.string.TAG_TRUE_FALSE, Boolean.TRUE);
                holder.checkBox.setChecked(true);
            } else {
                holder.itemView.setTag(R.string.TAG_TRUE_FALSE, Boolean.FALSE);
                holder.checkBox.setChecked(false);
            }
            holder.appView.setConfiguredApp(this.apps.get(position));
        }

    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    /**
     * Both launcher and host refer to the Launcher.instance singleton, and the screen width is
     * read once, here.
     */
    public FolderAppsAdapter(List<AppNode> apps, AppInfo layoutMetrics, Map<String, AppNode> selectedApps) {
        Launcher.LauncherAccessor accessor = Launcher.accessor;
        this.launcher = Launcher.instance;
        this.host = this.launcher;
        this.apps = apps;
        this.layoutMetrics = layoutMetrics;
        this.screenWidth = this.host.screenWidth;
        this.selectedApps = selectedApps;
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppIconView appView;
        public CheckBox checkBox;

        @Override
        public final void onClick(View view) {
            try {
                // Any failure in this block, such as a missing position tag or a position beyond
                // the list, finishes the host activity.
                int position = (Integer) view.getTag(R.string.TAG_POSITION);
                // Selection key: activity name and package name joined by "##".
                String appKey = view.getTag(R.string.TAG_APP_ACTIVITY_NAME) + "##"
                        + view.getTag(R.string.TAG_APP_PACKAGE_NAME);
                this.checkBox.setTag(Integer.valueOf(position));
                CompoundButton checkBox = this.checkBox;
                // The box is flipped first, and its new state then decides whether the app is
                // added to or removed from the selection.
                checkBox.setChecked(!checkBox.isChecked());
                if (this.checkBox.isChecked()) {
                    FolderAppsAdapter adapter = FolderAppsAdapter.this;
                    adapter.selectedApps.put(appKey, adapter.apps.get(position));
                } else {
                    FolderAppsAdapter.this.selectedApps.remove(appKey);
                }
            } catch (Exception e) {
                FolderAppsAdapter.this.host.finish();
            }

        }

        @Override
        public final boolean onLongClick(View view) {
            // Returning true consumes long presses, so they trigger nothing further.
            return true;
        }

        /**
         * Expects the layout built by onCreateViewHolder, with the icon at index 0 and the
         * checkbox at index 1.
         */
        public AppViewHolder(LinearLayout layout) {
            super(layout);
            this.appView = (AppIconView) layout.getChildAt(0);
            this.checkBox = (CheckBox) layout.getChildAt(1);
            layout.setOnClickListener(this);
            layout.setOnLongClickListener(this);
        }
    }

}
