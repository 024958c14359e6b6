/*
 * Opens a full-screen page for choosing which apps belong to a folder icon. On click it builds a
 * FolderSaveCallback, makes it the launcher's current dialog, and fills its selectedApps map with
 * the folder's current apps. A one-column RecyclerView lists every app from the app list manager
 * through FolderAppsAdapter, which gets that same map. An update button pinned to the bottom
 * passes the callback to FolderSaveClickListener. The finished page is shown through
 * LauncherUtils.showPage under the "ADD_APPS_IN_FOLDER" name.
 */
package app.folder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.utils.WrapContentGridLayoutManager;

import java.util.HashMap;
import java.util.List;

import appicons.AppIconView;
import app.util.AppInfo;
import app.util.AppSetup;
import app.util.LauncherUtils;
import model.AppNode;

public final class AddAppsClickListener implements View.OnClickListener {

    /**
     * The folder icon being edited. Its folder list seeds the selection, and the callback's
     * folderView points back at it.
     */
    public final AppIconView appIcon;

    public AddAppsClickListener(AppIconView appIcon) {
        this.appIcon = appIcon;
    }

    @Override
    public void onClick(View v) {

        // Created first so that the update button and the adapter below share this one callback
        // and its selection map.
        FolderSaveCallback addAppsDialog = new FolderSaveCallback();
        addAppsDialog.folderView = appIcon;

        // Replaces whatever dialog was current, such as the open FolderView, before the new page
        // is shown.
        Launcher.instance.currentDialog = addAppsDialog;

        LauncherUtils.setTransparentSystemBars();

        RelativeLayout addAppInFolderAlert = new RelativeLayout(Launcher.instance);
        RelativeLayout.LayoutParams addAppFolderlayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addAppInFolderAlert.setLayoutParams(addAppFolderlayoutParams);

        RecyclerView appListRecyclerView = new RecyclerView(Launcher.instance, null);
        RelativeLayout.LayoutParams recyclerAddAppslayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        appListRecyclerView.setLayoutParams(recyclerAddAppslayoutParams);
        appListRecyclerView.setY(0);
        // The bottom padding equals the update button's height, 16% of screen width (172 px on a
        // 1080 px screen). With setClipToPadding(false), the last rows can scroll up past the
        // button instead of staying hidden behind it.
        appListRecyclerView.setPadding(0, 0, 0, (Launcher.instance.screenWidth * 16 / 100));
        appListRecyclerView.setBackgroundColor(0x00000000);
        appListRecyclerView.setClipToPadding(false);
        addAppInFolderAlert.addView(appListRecyclerView);

        int screenWidth = Launcher.instance.screenWidth;
        // The button is 90% of screen width wide and 16% tall. On a 1080 px screen that is 972 by
        // 172 px, and the label inside uses the same size so its text centers in the button.
        int buttonWidth = screenWidth * 90 / 100;
        int buttonHeight = screenWidth * 16 / 100;

        HexColorBorderView updateButton = new HexColorBorderView(Launcher.instance, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams updateButtonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        updateButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        updateButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        updateButton.setLayoutParams(updateButtonParams);
        updateButton.setGravity(Gravity.CENTER_VERTICAL);
        updateButton.setBackgroundColor(0x00000000);

        TextView updateText = new TextView(Launcher.instance);
        updateText.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
        updateText.setText(Launcher.instance.getResources().getString(R.string.update));
        updateText.setGravity(Gravity.CENTER);
        LauncherUtils.setTextStyle(updateText, 16, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), 1);
        updateButton.addView(updateText);

        // The save listener gets the same callback whose selectedApps the adapter receives, so
        // pressing update sees the map in its current state.
        updateButton.setOnClickListener(new FolderSaveClickListener(addAppsDialog));
        addAppInFolderAlert.addView(updateButton);

        // A span count of 1 gives a single vertical column of rows.
        final WrapContentGridLayoutManager addAppGridLayoutManager = new WrapContentGridLayoutManager(Launcher.instance, 1);
        addAppGridLayoutManager.setOrientation(LinearLayout.VERTICAL);
        appListRecyclerView.setLayoutManager(addAppGridLayoutManager);

        // The map is keyed by AppNode.key(). If two folder entries share a key, they collapse into
        // one entry and the later one in the list wins.
        addAppsDialog.selectedApps = new HashMap<>();
        List<AppNode> folderList = appIcon.getFolderList();
        for (AppNode folderApp : folderList) {
            addAppsDialog.selectedApps.put(folderApp.key(), folderApp);
        }

        int iconpadding = (Launcher.instance.screenWidth * 6 / 100);
        int[] absentApps = {12};
        // Four item widths fit between five gaps of 6% screen width. On 1080 px: iconpadding = 64,
        // width = (1080 - 320) / 4 = 190, and height = 190 * 102 / 100 = 193. Integer division
        // truncates at each step.
        int mainItemWidth = (Launcher.instance.screenWidth - iconpadding * 5) / 4;
        int mainItemHeight = (mainItemWidth * 102) / 100;

        AppInfo appInfo = new AppInfo();
        appInfo.width = mainItemWidth;
        appInfo.height = mainItemHeight;
        appInfo.padding = Launcher.instance.sideMargin;
        appInfo.iconWidthPercent = 90;
        appInfo.iconHeightPercent = 90;
        appInfo.imageWidthPercent = AppSetup.getAppPreferences().getIconImageWidthPer();
        appInfo.imageHeightPercent = AppSetup.getAppPreferences().getIconImageHeightPer();
        appInfo.fontSize = Launcher.instance.getFontSize();
        appInfo.fontColor = Launcher.instance.fontColor;
        appInfo.typeface = Launcher.instance.getTypeface();
        appInfo.accentColor = Launcher.instance.fontName;
        appInfo.showLabel = true;
        appInfo.paddingTop = 0;
        appInfo.paddingBottom = 0;
        appInfo.labelStyle = 0;
        appInfo.textSizes = absentApps;
        appInfo.singleLine = true;
        appInfo.showBadge = false;

        // The adapter gets the full app list and the very map object the callback holds, so both
        // work on one selection map rather than on copies.
        FolderAppsAdapter appListAdapter = new FolderAppsAdapter(AppSetup.getAppListManager().apps, appInfo, addAppsDialog.selectedApps);
        appListRecyclerView.setAdapter(appListAdapter);

        LauncherUtils.showPage(addAppInFolderAlert, "ADD_APPS_IN_FOLDER");
    }

}
