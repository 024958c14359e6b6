package appicons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import java.util.List;

import app.util.AppInfo;
import app.util.AppSetup;
import app.util.LauncherState;
import model.AppNode;

/**
 * An app or folder icon on the home page, in the drawer and in the pickers: it holds the configured app
 * (an {@link AppNode}: an ICON or a FOLDER with its children) and the geometry its icon style draws with.
 */
public class AppIconView extends View implements AppItem {

    public final Context context;
    public AppInfo info;
    public AppNode node;
    public Path path;
    public Paint paint;
    public TextPaint textPaint;
    public float centerX, centerY;
    public int iconSize, folderIconSize;
    public double folderAngle, folderRadius;
    public String badgeColor;
    public float badgeBase, badgeInset, badgeTop, badgeDiameter;
    public float textStartX, textEndX, textY;
    public String layoutMode = "GRID_TYPE";
    public float baseSize;
    public boolean showCount;
    public int iconIndex;

    public AppIconView(Context context) {
        super(context);
        this.context = context;
    }

    public final void initPaints() {
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFFFFFFFF);
        badgeColor = Launcher.instance.getNotificationColor();
        showCount = Launcher.instance.notificationEnabled;
    }

    // Places the icon, the folder's small icons, the label and the badge in the view's size
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int side = "LIST_TYPE".equals(layoutMode) ? h : Math.min(w, h);
        int percent = info != null && info.imageWidthPercent > 0 ? info.imageWidthPercent : 60;
        centerX = side / 2f;
        centerY = h / 2f;
        baseSize = side / 60f;
        iconSize = side * percent / 100;
        folderIconSize = iconSize / 2;
        folderRadius = iconSize * 2 / 5f;
        badgeDiameter = side / 12f;
        badgeInset = side / 20f;
        badgeBase = centerX + side / 2f - badgeInset;
        badgeTop = badgeInset;
        textStartX = "LIST_TYPE".equals(layoutMode) ? side + baseSize * 4 : 0;
        textY = "LIST_TYPE".equals(layoutMode) ? centerY : h - baseSize * 2;
    }

    // The badge shows the app's notification count in the badge colour, as the drawer's sections do
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        badgeColor = Launcher.instance.getNotificationColor();
        if (node != null) {
            Integer count = node.packageName != null && LauncherState.labelIndex != null
                    ? LauncherState.labelIndex.get(node.packageName) : null;
            node.sortOrder = count != null ? count : 0;
        }
    }

    // Loads the icon of the app, or of each app in the folder
    public final void loadIcons() {
        if (node == null) return;
        node.icon = iconOf(node);
        if (node.children != null) {
            for (AppNode child : node.children) {
                child.icon = iconOf(child);
            }
        }
    }

    public final Drawable iconOf(AppNode app) {
        if (app.packageName == null || app.className == null || app.packageName.isEmpty()) return null;
        Drawable icon = AppSetup.getAppListManager().getCachedIcon(app.packageName, app.className);
        if (icon == null) {
            icon = AppSetup.getAppListManager().loadIcon(context, app.className, app.packageName);
        }
        return icon;
    }

    @Override
    public final String getIconType() {
        return node != null ? node.shortcut : null;
    }

    @Override
    public final int getIconNum() {
        return node != null ? node.index : 0;
    }

    @Override
    public final int getIconIndex() {
        return iconIndex;
    }

    public final void setIconIndex(int index) {
        iconIndex = index;
    }

    @Override
    public final String getActivityPackageName() {
        return node != null ? node.key() : null;
    }

    public final String getPkgName() {
        return node != null ? node.packageName : null;
    }

    public final String getAppName() {
        return node != null ? node.label : null;
    }

    public final void setAppName(String name) {
        node.label = name;
        invalidate();
    }

    public final String getActivityName() {
        return node != null ? node.className : null;
    }

    public final List<AppNode> getFolderList() {
        return node != null ? node.children : null;
    }

    public final String getFolderId() {
        return node != null ? node.tag : null;
    }

    @Override
    public final AppNode getConfiguredApp() {
        return node;
    }

    @Override
    public final void setConfiguredApp(AppNode app) {
        node = app;
        // an app from the app list, with no type, is an app icon
        if (node != null && node.shortcut == null) {
            node.shortcut = "ICON";
        }
        loadIcons();
        invalidate();
    }

    public final void setListType(String listType) {
        layoutMode = listType;
        requestLayout();
    }

    @Override
    public final void setNotificationEnabled(boolean enabled) {
        showCount = enabled;
        invalidate();
    }

    @Override
    public final void setThemeColor(String color) {
        info.accentColor = color;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        info.typeface = typeface;
        invalidate();
    }

    @Override
    public final void reloadIcon() {
        loadIcons();
        invalidate();
    }

    public final void refreshFolder() {
        loadIcons();
        invalidate();
    }
}
