package adapter;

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

import java.util.ArrayList;

import appicons.AppIconView;

import iconfactory.AppIconFactory;

import model.AppNode;

import app.about.IconLinearView;
import app.util.AppInfo;
import app.util.LauncherState;

/** The locked-apps list: one row per app with a check box; tapping a row locks or unlocks the app. */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.LockViewHolder> {
    public final Context context;
    public final Launcher launcher;
    public final ArrayList<AppNode> apps;
    public final int itemWidth;
    public final AppInfo style;
    public final String checkColor;

    public AppListAdapter(Context context, Launcher launcher, ArrayList<AppNode> apps, int width, AppInfo style, String checkColor) {
        this.context = context;
        this.launcher = launcher;
        this.apps = apps;
        this.itemWidth = width;
        this.style = style;
        this.checkColor = checkColor;
    }

    @Override
    public LockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconLinearView row = new IconLinearView(context, itemWidth * 96 / 100, (int) (style.height * 1.35f), checkColor);
        row.setLayoutParams(new LinearLayout.LayoutParams(itemWidth * 96 / 100, (int) (style.height * 1.35f)));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setX(itemWidth * 2 / 100f);
        row.setBackgroundColor(Color.TRANSPARENT);

        AppIconView icon = AppIconFactory.createIconView(context, style, launcher.iconStyle);
        icon.setListType("LIST_TYPE");
        icon.setLayoutParams(new RelativeLayout.LayoutParams((int) (0.83 * itemWidth), style.height));
        row.addView(icon);

        CheckBox checkBox = new CheckBox(context);
        checkBox.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        checkBox.setFocusable(false);
        checkBox.setClickable(false);
        checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + checkColor)));
        row.addView(checkBox);
        return new LockViewHolder(row);
    }

    @Override
    public void onBindViewHolder(LockViewHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        if (apps != null && pos >= 0 && pos < apps.size()) {
            holder.itemView.setTag(R.string.TAG_POSITION, pos);
            holder.checkBox.setChecked(apps.get(pos).pinned);
            holder.appView.setConfiguredApp(apps.get(pos));
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public final class LockViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final AppIconView appView;
        public final CheckBox checkBox;

        public LockViewHolder(LinearLayout row) {
            super(row);
            this.appView = (AppIconView) row.getChildAt(0);
            this.checkBox = (CheckBox) row.getChildAt(1);
            row.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int pos = (int) view.getTag(R.string.TAG_POSITION);
            apps.get(pos).pinned = !apps.get(pos).pinned;
            checkBox.setChecked(apps.get(pos).pinned);
            // the list is saved when the page closes
            LauncherState.paused = true;
        }
    }
}
