/*
 * Feeds a launcher app drawer grid: a RecyclerView adapter turns a list of AppNode entries into
 * AppIconView cells, and its view holder handles taps and long presses on them. replaceApps fills
 * the adapter's own list, and binding copies each app's label, package and class name into tags on
 * the cell view. The holder's click handlers read those tags back rather than the list, so they
 * act on whatever the cell last showed. A tap launches the app through LauncherUtils, while a long
 * press puts a full-screen action overlay into the shared container and records it in
 * controller.overlay.
 */
package app.drawer;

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

import java.util.ArrayList;
import java.util.List;

import appicons.AppIconView;
import iconfactory.AppIconFactory;
import model.AppNode;
import app.about.StripedPatternView;
import app.util.AppInfo;
import app.util.IconInfo;
import app.util.LauncherState;
import app.util.LauncherUtils;
import app.util.ViewSteps;

/**
 * The container and controller passed in are shared with the long-press overlay, which is added to
 * the container and stored on the controller.
 */
public final class AppGridAdapter extends RecyclerView.Adapter {
    public RelativeLayout container;
    public AppSearchController controller;
    public final Launcher launcher = Launcher.instance;
    public final String listType = "GRID_TYPE";
    public final AppInfo layoutSize;
    /**
     * Raw list owned by the adapter; it starts empty, so the grid shows nothing until replaceApps
     * runs.
     */
    public final ArrayList apps = new ArrayList();

    public AppGridAdapter(AppInfo layoutSize, RelativeLayout container, AppSearchController controller) {
        this.layoutSize = layoutSize;
        this.container = container;
        this.controller = controller;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The icon style is read each time a cell is created, so a style change only reaches cells
        // created afterwards.
        int iconStyle = Launcher.instance.iconStyle;
        AppIconView view = AppIconFactory.createIconView(this.launcher, this.layoutSize, iconStyle);
        view.setListType(this.listType);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.layoutSize.width, this.layoutSize.height);
        // Every cell has a fixed 20-pixel left margin and the fixed size from layoutSize.
        layoutParams.setMargins(20, 0, 0, 0);
        view.setLayoutParams(layoutParams);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's current adapter position is used, and the range check skips binding when it
        // is -1 (no position) or outside the list.
        int currentPosition = ((AppViewHolder) holder).getAdapterPosition();
        // The tags written here are the only way onClick and onLongClick learn which app a cell
        // shows.
        if (this.apps != null && currentPosition >= 0 && currentPosition < this.apps.size()) {
            ((AppViewHolder) holder).appView.setConfiguredApp((AppNode) this.apps.get(currentPosition));
            ((AppViewHolder) holder).itemView.setTag(R.string.TAG_APP_NAME, ((AppNode) this.apps.get(currentPosition)).label);
            ((AppViewHolder) holder).itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppNode) this.apps.get(currentPosition)).packageName);
            ((AppViewHolder) holder).itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppNode) this.apps.get(currentPosition)).className);
        }
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    /**
     * Copies the given entries into the adapter's own list, so later edits to the caller's list
     * have no effect; a null argument makes addAll throw.
     */
    public void replaceApps(List<AppNode> apps) {
        this.apps.clear();
        this.apps.addAll(apps);
        // A full data-set refresh rebinds every visible cell, so their tags are rewritten too.
        notifyDataSetChanged();
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppIconView appView;

        public AppViewHolder(View itemView) {
            super(itemView);
            this.appView = (AppIconView) itemView;
            // The holder is the click and long-click listener for its own cell, so no listener is
            // set during binding.
            itemView.setOnLongClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The label tag goes into component, the package tag into drawable and the class tag
            // into title before they are copied into an IconInfo.
            String component = (String) view.getTag(R.string.TAG_APP_NAME);
            String drawable = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String title = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
            LauncherUtils.hideKeyboard();
            LauncherUtils.resetToHome();
            // The pager is made visible (0 is View.VISIBLE) only when LauncherState.components has
            // been set and the pager exists.
            if (LauncherState.components != null) {
                View view2 = Launcher.instance.pager;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
            }
            IconInfo iconInfo = new IconInfo();
            iconInfo.component = component;
            iconInfo.drawable = drawable;
            iconInfo.title = title;
            iconInfo.enabled = false;
            LauncherUtils.launchAppWithLockCheck(iconInfo, null);
        }

        @Override
        public boolean onLongClick(View view) {
            String component = (String) view.getTag(R.string.TAG_APP_NAME);
            String packageName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String className = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
            LauncherUtils.hideKeyboard();
            ViewGroup container = AppGridAdapter.this.container;
            AppSearchController controller = AppGridAdapter.this.controller;
            String listType = AppGridAdapter.this.listType;
            // The bars get the same color string as the overlay background below, so the whole
            // screen is dimmed alike.
            LauncherUtils.setSystemBarColors("D9000000", "D9000000");
            int width = Launcher.instance.screenWidth;
            // Sizes scale with screen width; for a width of 1080 the tile is 900 wide and 855
            // tall, the buttons are 720 by 128, and the margin is 27.
            int tileWidth = width - (width / 6);
            int buttonWidth = tileWidth - (tileWidth / 5);
            int buttonHeight = tileWidth / 7;
            int tileHeight = (tileWidth * 95) / 100;
            int margin = width / 40;
            // A new overlay replaces the controller's reference each time, and it fills its parent
            // (-1 is MATCH_PARENT).
            controller.overlay = new RelativeLayout(Launcher.instance);
            RelativeLayout relativeLayout = controller.overlay;
            ViewSteps.setRelativeSize(-1, -1, relativeLayout);
            RelativeLayout relativeLayout2 = controller.overlay;
            relativeLayout2.setBackgroundColor(Color.parseColor("#D9000000"));
            RelativeLayout relativeLayout3 = controller.overlay;
            relativeLayout3.setOnClickListener(new DismissClickListener(controller));
            StripedPatternView appTile = new StripedPatternView(Launcher.instance, tileWidth, tileHeight, Launcher.instance.getThemeColor());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tileWidth, tileHeight);
            // Rule 13 with -1 is CENTER_IN_PARENT set to true, which centers the tile on the
            // overlay.
            layoutParams.addRule(13, -1);
            appTile.setLayoutParams(layoutParams);
            appTile.setBackgroundColor(0);
            // A clickable tile absorbs taps, so only touches outside it reach the overlay's
            // dismiss listener.
            appTile.setClickable(true);
            if (listType.equals("GRID_TYPE")) {
                ImageView appIcon = new ImageView(Launcher.instance);
                // Rule 14 centers the icon horizontally; with a margin of 27 it sits 54 pixels
                // down and is iconWidth plus 27 pixels square.
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(Launcher.instance.iconWidth + margin, Launcher.instance.iconWidth + margin);
                layoutParams2.setMargins(0, margin * 2, 0, 0);
                layoutParams2.addRule(14, -1);
                appIcon.setLayoutParams(layoutParams2);
                appIcon.setBackgroundColor(0);
                // The cache is switched on only long enough to copy the pressed cell's current
                // drawing into the bitmap shown on the tile.
                view.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                view.setDrawingCacheEnabled(false);
                appIcon.setImageBitmap(bitmap);
                appTile.addView(appIcon);
            }
            TextView underLabel = new TextView(Launcher.instance);
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -2);
            Launcher launcher = Launcher.instance;
            LauncherUtils.setTextStyle(underLabel, 16, launcher.getFontSize(), launcher.fontColor, launcher.getTypeface(), 1);
            if (listType.equals("GRID_TYPE")) {
                // The label starts at 4 margins plus iconWidth, which for a margin of 27 leaves a
                // 27-pixel gap under the icon that ends at iconWidth plus 81.
                layoutParams3.setMargins(margin, (margin * 4) + Launcher.instance.iconWidth, margin, margin);
            } else {
                Launcher launcher2 = Launcher.instance;
                LauncherUtils.setTextStyle(underLabel, 22, launcher2.getFontSize(), launcher2.fontColor, launcher2.getTypeface(), 1);
                layoutParams3.setMargins(margin, margin * 7, margin, margin);
            }
            underLabel.setLayoutParams(layoutParams3);
            layoutParams3.addRule(14, -1);
            underLabel.setText(component);
            underLabel.setBackgroundColor(0);
            // Gravity 17 is CENTER, so the label text is centered in its full-width box.
            underLabel.setGravity(17);
            appTile.addView(underLabel);
            View deleteButton = controller.createActionButton(Launcher.instance, Launcher.instance.getTypeface(), margin, tileWidth, buttonWidth, buttonHeight, R.drawable.ic_delete, Launcher.instance.getResources().getString(R.string.uninstallApp), Launcher.instance.getThemeColor(), Launcher.instance.getFontSize(), Launcher.instance.fontColor);
            // Positions are measured up from the tile bottom; with height 855, button height 128
            // and margin 27 this button sits at y 427.
            deleteButton.setY((((float) tileHeight) - (((float) buttonHeight) * 2.5f)) - ((float) (margin * 4)));
            appTile.addView(deleteButton);
            View infoButton = controller.createActionButton(Launcher.instance, Launcher.instance.getTypeface(), margin, tileWidth, buttonWidth, buttonHeight, R.drawable.ic_appinfo, Launcher.instance.getResources().getString(R.string.appInfo), Launcher.instance.getThemeColor(), Launcher.instance.getFontSize(), Launcher.instance.fontColor);
            float f = (float) buttonHeight;
            // With the same numbers this button sits at y 609, 54 pixels below the other button's
            // bottom edge at 555.
            infoButton.setY((((float) tileHeight) - (1.5f * f)) - ((float) (margin * 2)));
            appTile.addView(infoButton);
            deleteButton.setOnClickListener(new AppInfoClickListener(packageName, className));
            infoButton.setOnClickListener(new UninstallClickListener(controller, packageName));
            RelativeLayout relativeLayout4 = controller.overlay;
            relativeLayout4.addView(appTile);
            // The overlay goes on top of the container's existing children, and returning true
            // marks the long press as handled.
            container.addView(controller.overlay);
            return true;
        }
    }
}
