/*
 * Builds a RecyclerView list of app rows, each an app icon view followed by a checkbox that shows
 * whether the app is hidden. Binding copies an AppNode's names, position and hidden flag into view
 * tags. A tap on the row reads those tags back, flips the checkbox and writes the inverted flag
 * straight into the AppNode in the list passed in, so the caller reads the choices from its own
 * list.
 */
package launcher.appchooser;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.util.List;

import appicons.AppIconView;

import iconfactory.AppIconFactory;

import model.AppNode;

import app.util.AppInfo;

import app.about.IconLinearView;

public final class CheckableAppAdapter extends RecyclerView.Adapter<CheckableAppAdapter.CheckViewHolder> {
    public final Context context;
    public final int itemWidth;
    public final AppInfo style;
    public final String label;
    public final List<AppNode> apps;
    public final String checkColor;

    /**
     * The accent color is captured once here. It must be a hex color string without a leading '#',
     * because it is later prefixed with one and parsed, and Color.parseColor throws
     * IllegalArgumentException for anything it cannot read.
     */
    public CheckableAppAdapter(Context context, List<AppNode> items, int width, AppInfo style, String label) {
        this.context = context;
        this.apps = items;
        this.itemWidth = width;
        this.style = style;
        this.label = label;
        this.checkColor = style.accentColor;
    }

    @Override
    public CheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes come from the item width and the style height. With itemWidth 500 and style.height
        // 100, the row is 480 by 135, shifted right by a 10 px margin, and the icon takes 415 px
        // of that width.
        float margin = itemWidth * 2 / 100f;

        IconLinearView row = new IconLinearView(context,
                itemWidth * 96 / 100,
                (int) (style.height * 1.35f),
                label);
        LinearLayout.LayoutParams rootParam = new LinearLayout.LayoutParams(
                itemWidth * 96 / 100,
                (int) (style.height * 1.35f));
        row.setLayoutParams(rootParam);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setX(margin);
        row.setBackgroundColor(Color.TRANSPARENT);

        AppIconView icon = AppIconFactory.createIconView(context, style,
                Launcher.instance.iconStyle);
        icon.setListType("LIST_TYPE");
        RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams(
                (int) (0.83 * itemWidth),
                style.height);
        icon.setLayoutParams(iconParam);
        // The icon must be added first and the checkbox second, because the holder finds them by
        // child index 0 and 1.
        row.addView(icon);

        final CheckBox checkBox = new CheckBox(context);
        RelativeLayout.LayoutParams checkParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        checkParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkParam.addRule(RelativeLayout.CENTER_VERTICAL);
        checkBox.setX(-style.paddingTop);
        checkBox.setLayoutParams(checkParam);
        // The checkbox takes no focus and no clicks, so the row's own click listener gets the tap
        // and drives the checked state.
        checkBox.setFocusable(false);
        checkBox.setFocusableInTouchMode(false);
        checkBox.setClickable(false);
        checkBox.setGravity(Gravity.RIGHT);
        checkBox.setButtonTintList(ColorStateList
                .valueOf(Color.parseColor("#" + checkColor)));
        row.addView(checkBox);
        return new CheckViewHolder(row);
    }

    @Override
    public void onBindViewHolder(CheckViewHolder holder, int position) {
        // Position is checked against the list, so a holder whose adapter position is -1 or past
        // the end keeps its old content.
        int pos = holder.getAdapterPosition();
        if (apps != null && pos >= 0 && pos < apps.size()) {

            holder.itemView.setTag(R.string.TAG_POSITION, pos);
            holder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(pos).label);
            holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(pos).packageName);
            holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(pos).className);
            // The hidden flag goes into a tag as well as into the checkbox, because the click
            // handler reads it from the tag rather than from the list.
            if (apps.get(position).hidden) {
                holder.itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(position).hidden);
                holder.checkBox.setChecked(true);
            } else {
                holder.itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(position).hidden);
                holder.checkBox.setChecked(false);
            }
            holder.appView.setConfiguredApp(apps.get(pos));
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public final class CheckViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public CheckBox checkBox;
        public AppIconView appView;

        public CheckViewHolder(LinearLayout appView) {
            super(appView);
            this.appView = (AppIconView) appView.getChildAt(0);
            checkBox = (CheckBox) appView.getChildAt(1);
            appView.setOnClickListener(this);
            appView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // Reads the position and hidden flag set at bind time, inverts the flag in the
                // AppNode and refreshes the tag so a second tap flips it back. Any exception here,
                // such as a missing tag failing to unbox, is dropped by the empty catch.
                int pos = (int) view.getTag(R.string.TAG_POSITION);
                checkBox.setTag(pos);
                checkBox.setChecked(!checkBox.isChecked());
                boolean isHidden = (boolean) view.getTag(R.string.TAG_TRUE_FALSE);
                apps.get(pos).hidden = !isHidden;
                itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(pos).hidden);
            } catch (Exception e) {
            }
        }

        @Override
        public boolean onLongClick(View view) {
            return true;
        }
    }
}
