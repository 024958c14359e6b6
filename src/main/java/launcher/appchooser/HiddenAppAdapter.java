/*
 * Shows hidden apps as a RecyclerView of icon views, where a tap launches the app and a long press
 * opens a modal panel for it. Each item keeps its list position and names in view tags set during
 * binding, and the click handlers read them back to look up the AppNode. The long-press panel is
 * built in code inside host.firstOverlay and sized from the item width. It takes its colors,
 * fonts, buttons and action listeners from the host page, and the overlay is then added to the
 * container passed in.
 */
package launcher.appchooser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.util.List;
import java.util.Objects;

import appicons.AppIconView;

import app.hiddenapps.HideAppListener;
import app.hiddenapps.HiddenAppsPage;
import app.hiddenapps.ShowPanelListener;
import app.hiddenapps.UnhideAppListener;

import iconfactory.AppIconFactory;

import model.AppNode;

import app.util.AppInfo;
import app.util.IconInfo;
import app.util.LauncherState;
import app.util.LauncherUtils;

import app.about.StripedPatternView;
import app.util.ViewSteps;

public final class HiddenAppAdapter extends RecyclerView.Adapter<HiddenAppAdapter.HiddenAppViewHolder> {
    public final RelativeLayout container;
    public final HiddenAppsPage host;
    public final int itemWidth;
    public final int iconSize;
    public final AppInfo style;
    public final Context context;
    public final List<AppNode> apps;

    /**
     * The host page and the container are kept for the long-press panel: its overlay is stored in
     * the host and attached to this container.
     */
    public HiddenAppAdapter(Context mActivity, List<AppNode> items, int width,
                                   int iconSize, AppInfo style, HiddenAppsPage page, RelativeLayout container) {
        this.context = mActivity;
        this.apps = items;
        this.itemWidth = width;
        this.iconSize = iconSize;
        this.style = style;
        this.host = page;
        this.container = container;
    }

    @Override
    public HiddenAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each icon gets a margin of 5% of the item width on every side, for example 30 px for a
        // width of 600. The margins are set after setLayoutParams, but on the same params object,
        // so they still apply.
        int offset = itemWidth * 5 / 100;
        AppIconView appView = AppIconFactory.createIconView(context, style,
                Launcher.instance.iconStyle);
        RelativeLayout.LayoutParams rootParam = new RelativeLayout.LayoutParams(style.width,
                style.height);
        appView.setLayoutParams(rootParam);
        rootParam.setMargins(offset, offset, offset, offset);
        return new HiddenAppViewHolder(appView);
    }

    @Override
    public void onBindViewHolder(HiddenAppViewHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        if (apps != null && pos >= 0 && pos < apps.size()) {
            holder.appView.setConfiguredApp(apps.get(pos));
            holder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(pos).label);
            holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(pos).packageName);
            holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(pos).className);
        }
        // The position tag is written on every bind, outside the range check, so the click
        // handlers read the position of the latest bind.
        holder.itemView.setTag(R.string.TAG_HIDEAPP_POSITION, pos);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public final class HiddenAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppIconView appView;

        public HiddenAppViewHolder(AppIconView appView) {
            super(appView);
            this.appView = appView;
            appView.setOnClickListener(this);
            appView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Builds launch info from the bound item: component takes the label tag, drawable
            // takes the package name and title takes the activity class name. LauncherState.ready
            // is set before the app is launched through the lock check.
            int position = (int) view.getTag(R.string.TAG_HIDEAPP_POSITION);
            String component = (String) view.getTag(R.string.TAG_APP_NAME);
            String title = apps.get(position).className;
            String drawable = apps.get(position).packageName;
            IconInfo iconInfo = new IconInfo();
            iconInfo.component = component;
            iconInfo.drawable = drawable;
            iconInfo.title = title;
            iconInfo.enabled = true;
            LauncherState.ready = true;
            LauncherUtils.launchAppWithLockCheck(iconInfo, null);
        }

        // Long press shows an overlay panel with the app's snapshot, name and
        // the "unhide" and "app info" options.
        @Override
        public boolean onLongClick(View view) {
            int position = (int) view.getTag(R.string.TAG_HIDEAPP_POSITION);
            String title = apps.get(position).label;
            String component = apps.get(position).className;
            String drawable = apps.get(position).packageName;
            View appIcon = (AppIconView) view;
            Objects.requireNonNull(host);
            Launcher.instance.clearAdLayout();
            // Every size derives from the item width. For itemWidth 600, gap is 15, the panel is
            // 500 by 500, buttons are 400 wide, buttonUnit is 71 and buttonHeight is 92.
            int gap = itemWidth / 40;
            int panelWidth = itemWidth - itemWidth / 6;
            int panelHeight = panelWidth * 100 / 100;
            int buttonWidth = panelWidth - panelWidth / 5;
            int buttonUnit = panelWidth / 7;
            // A new full-size overlay replaces host.firstOverlay on each long press. Taps on its
            // dimmed backdrop go to ShowPanelListener, while the clickable panel keeps taps inside
            // it from reaching the backdrop.
            ViewSteps.setRelativeSize(-1, -1, host.firstOverlay = new RelativeLayout(host.launcher));
            host.firstOverlay.setBackgroundColor(Color.parseColor("#A9000000"));
            host.firstOverlay.setOnClickListener(new ShowPanelListener(host));

            StripedPatternView panel = new StripedPatternView(host.launcher, panelWidth, panelHeight, host.themeColorHex);
            RelativeLayout.LayoutParams panelParam = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
            panelParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            panelParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            panel.setLayoutParams(panelParam);
            panel.setBackgroundColor(Color.WHITE);
            panel.setClickable(true);
            LauncherUtils.setRoundedBackground(panel, host.headerColor, "FFFFFF", gap / 5, 0);
            host.firstOverlay.addView(panel);

            // The snapshot box is the icon size plus one gap and sits four gaps below the panel
            // top.
            ImageView snapshot = new ImageView(host.launcher);
            int snapshotSize = iconSize + gap;
            RelativeLayout.LayoutParams snapshotParam = new RelativeLayout.LayoutParams(snapshotSize, snapshotSize);
            snapshotParam.setMargins(0, gap * 4, 0, 0);
            snapshotParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            snapshot.setLayoutParams(snapshotParam);
            // The icon view's drawing cache is copied into a new bitmap while the cache is on, so
            // the snapshot no longer depends on the cache once it is switched off.
            appIcon.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(appIcon.getDrawingCache());
            appIcon.setDrawingCacheEnabled(false);
            snapshot.setImageBitmap(bitmap);
            panel.addView(snapshot);

            TextView nameView = new TextView(host.launcher);
            RelativeLayout.LayoutParams nameParam = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The name sits below the snapshot, iconSize plus six gaps from the panel top (six
            // gaps is 90 px for a 15 px gap), full width with one-gap side margins. Gravity 17 is
            // Gravity.CENTER.
            int nameOffset = gap * 6;
            nameParam.setMargins(gap, iconSize + nameOffset, gap, gap);
            nameView.setLayoutParams(nameParam);
            nameParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            nameView.setText(title);
            nameView.setGravity(17);
            LauncherUtils.setTextStyle(nameView, 16, host.fontSizeOffset, host.textColor, host.typeface, 1);
            panel.addView(nameView);

            // With panelHeight 500 and buttonUnit 71, the unhide button's top is at 500 - 284 =
            // 216 and the app info button's top is at 500 - 71 - 90 = 339, so the first button
            // sits above the second.
            int buttonHeight = buttonUnit * 130 / 100;
            String unhideText = host.launcher.getResources().getString(R.string.unHideApp);
            View unhideButton = host.createAppButton(gap, panelWidth, buttonWidth, buttonHeight, R.drawable.set_hideapp, unhideText);
            unhideButton.setY(panelHeight - buttonUnit * 4);
            panel.addView(unhideButton);
            View appInfoButton = host.createAppButton(gap, panelWidth, buttonWidth, buttonHeight, R.drawable.ic_appinfo,
                    host.launcher.getResources().getString(R.string.appInfo));
            appInfoButton.setY(panelHeight - buttonUnit - nameOffset);
            panel.addView(appInfoButton);
            // The first button's listener gets the package and activity names, while the second's
            // gets only the package name. Attaching the overlay last shows the finished panel in
            // one step.
            unhideButton.setOnClickListener(new HideAppListener(host, drawable, component));
            appInfoButton.setOnClickListener(new UnhideAppListener(host, drawable));
            container.addView(host.firstOverlay);
            // Returning true consumes the long press, so its release does not also launch the app.
            return true;
        }
    }

}
