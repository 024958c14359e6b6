/*
 * Shows the apps inside a folder as a horizontal run of icon views and handles taps and
 * long-presses on them. Binding stores each app's label, package name and class name as tags on
 * the item view, and the tap handler reads those tags back to launch the app. A long-press builds
 * a dimmed full-screen panel holding a striped card with a snapshot of the pressed icon, its name
 * and two option buttons. The card is stored in folderView.panel and added to container, so both
 * fields must be set before any long-press.
 */
package app.folder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appicons.AppIconView;
import iconfactory.AppIconFactory;
import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import model.AppNode;
import app.about.StripedPatternView;
import app.util.AppInfo;
import app.util.IconInfo;
import app.util.LauncherUtils;

import java.util.List;
import app.util.ViewSteps;

public final class AppFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<AppNode> apps;
    public final AppInfo iconSize;
    public final AppIconView parentView;
    public final int margin;
    public FolderView folderView;
    public RelativeLayout container;

    public AppFolderAdapter(
            List<AppNode> apps,
            AppInfo iconSize,
            int margin,
            AppIconView parentView,
            RelativeLayout container,
            FolderView folderView
    ) {
        this.apps = apps;
        this.iconSize = iconSize;
        this.margin = margin;
        this.parentView = parentView;
        this.container = container;
        this.folderView = folderView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent argument is not used; every icon is built from the launcher's shared instance
        // and its current icon style.
        AppIconView appView = AppIconFactory.createIconView(
                Launcher.instance,
                iconSize,
                Launcher.instance.iconStyle);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconSize.width, iconSize.height);
        appView.setLayoutParams(layoutParams);

        // The margin is set on the same params object the view already holds, so the left gap
        // still applies when the view is laid out.
        layoutParams.setMargins(margin, 0, 0, 0);
        return new AppViewHolder(appView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own adapter position is used instead of the position argument, and it can
        // be -1 when the holder is detached. The bounds check skips binding in that case, and a
        // recycled view then keeps the tags from its last binding.
        int currentPosition = holder.getAdapterPosition();
        if (apps != null && currentPosition >= 0 && currentPosition < apps.size()) {
            AppViewHolder appViewHolder = (AppViewHolder) holder;
            appViewHolder.iconView.setConfiguredApp(apps.get(currentPosition));

            // These three tags are the only data onClick has about the app, so they must be set
            // for every bound item.
            holder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(currentPosition).label);
            holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(currentPosition).packageName);
            holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(currentPosition).className);
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppIconView iconView;

        public AppViewHolder(AppIconView view) {
            super(view);
            iconView = view;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tags come from onBindViewHolder and are null if this view has never been bound.
            String appName = (String) view.getTag(R.string.TAG_APP_NAME);
            String packageName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);

            // The input method is hidden and the launcher is returned to home before the launch
            // request goes out.
            LauncherUtils.hideInputMethod();
            LauncherUtils.resetToHome();

            // The three tags are copied into the component, drawable and title fields as they
            // stand, with enabled set to false.
            IconInfo iconInfo = new IconInfo();
            iconInfo.component = appName;
            iconInfo.drawable = packageName;
            iconInfo.title = activityName;
            iconInfo.enabled = false;
            LauncherUtils.launchAppWithLockCheck(iconInfo, Launcher.instance.pager);
        }

        @Override
        public boolean onLongClick(View view) {
            LauncherUtils.hideInputMethod();
            AppIconView appView = (AppIconView) view;
            LauncherUtils.setSystemBarColors("D9000000", "D9000000");

            Launcher launcher = Launcher.instance;
            int fontStyle = launcher.getFontSize();
            int screenWidth = Launcher.instance.screenWidth;
            // Every size is derived from the screen width. At 1080 px: unit 27, dialogWidth 900,
            // dialogHeight 855, optionWidth 720, optionHeight 128.
            int unit = screenWidth / 40;
            int dialogWidth = screenWidth - screenWidth / 6;
            int dialogHeight = dialogWidth * 95 / 100;
            int optionWidth = dialogWidth - dialogWidth / 5;
            int optionHeight = dialogWidth / 7;

            // Each long-press replaces folderView.panel with a new panel. Tapping the dimmed area
            // goes to a close listener that is handed folderView.
            ViewSteps.setRelativeSize(-1, -1, folderView.panel = new RelativeLayout(launcher));
            folderView.panel.setBackgroundColor(Color.parseColor("#D9000000"));
            folderView.panel.setOnClickListener(new FolderCloseClickListener(folderView));

            StripedPatternView tileLayout = new StripedPatternView(launcher, dialogWidth, dialogHeight, Launcher.instance.getThemeColor());
            RelativeLayout.LayoutParams tileParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
            tileParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tileLayout.setLayoutParams(tileParams);
            // A clickable card consumes taps inside it, so they do not fall through to the panel's
            // close listener.
            tileLayout.setClickable(true);
            tileLayout.setBackgroundColor(Color.TRANSPARENT);

            // Snapshot of the pressed icon shown at the top of the dialog
            ImageView iconImage = new ImageView(launcher);
            // The snapshot is one unit larger than the icon: 27 px extra at a 1080 px screen.
            int iconImageSize = iconSize.width + unit;
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconImageSize, iconImageSize);
            int doubleUnit = unit * 2;
            iconParams.setMargins(0, doubleUnit, 0, 0);
            iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iconImage.setLayoutParams(iconParams);
            // The drawing cache is turned on only long enough to render the icon into a bitmap,
            // then turned off again.
            appView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(appView.getDrawingCache());
            appView.setDrawingCacheEnabled(false);
            iconImage.setImageBitmap(bitmap);
            tileLayout.addView(iconImage);

            TextView nameText = new TextView(launcher);
            RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int quadUnit = unit * 4;
            // The top margin puts the name just under the snapshot. The snapshot starts 2 units
            // down and is width + 1 unit tall, so it ends at width + 3 units; the name starts one
            // unit below that.
            nameParams.setMargins(unit, iconSize.width + quadUnit, unit, unit);
            nameText.setLayoutParams(nameParams);
            // The rule is added after setLayoutParams, but the view holds this same object, so the
            // rule still applies.
            nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            nameText.setText(appView.getAppName());
            nameText.setGravity(Gravity.CENTER);
            LauncherUtils.setTextStyle(nameText, 16, fontStyle, "FFFFFF", Launcher.instance.getTypeface(), 1);
            tileLayout.addView(nameText);

            View removeOption = folderView.createButton(launcher, unit, dialogWidth, optionWidth, optionHeight,
                    R.drawable.ic_delete, launcher.getResources().getString(R.string.remove_from_folder));
            float tileHeight = dialogHeight;
            float optionHeightF = optionHeight;
            // Buttons are placed from the card's bottom edge. At 1080 px, remove is at 855 − 320 −
            // 108 = 427 and app info is at 855 − 192 − 54 = 609, which is one button height plus
            // two units lower.
            removeOption.setY(tileHeight - 2.5F * optionHeightF - quadUnit);
            tileLayout.addView(removeOption);

            View appInfoOption = folderView.createButton(launcher, unit, dialogWidth, optionWidth, optionHeight,
                    R.drawable.ic_appinfo, launcher.getResources().getString(R.string.appInfo));
            appInfoOption.setY(tileHeight - optionHeightF * 1.5F - doubleUnit);
            tileLayout.addView(appInfoOption);

            // Removing gets the folder view, the pressed icon and the folder's own icon. App info
            // only needs the pressed icon.
            removeOption.setOnClickListener(new FolderAppRemoveListener(folderView, appView, parentView));
            appInfoOption.setOnClickListener(new ShowFolderClickListener(appView));

            folderView.panel.addView(tileLayout);
            // The panel is added last, so it draws above everything already in the container.
            container.addView(folderView.panel);
            return true;
        }
    }
}
