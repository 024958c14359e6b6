package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.folder.DialogCallback;
import app.folder.FolderTagClickListener;
import app.folder.SaveFolderClickListener;
import app.folder.FolderView;
import appicons.AppIconView;
import app.about.StripPatternView;
import app.search2.AppRowBuilder;
import app.search2.BindAppClickListener;
import app.search2.DismissClickListener;
import app.search2.FolderCreateClickListener;
import app.search2.PackageClickListener;
import app.about.StripedPatternView;

public final class AppIconClickListener implements View.OnLongClickListener , View.OnClickListener
{
    public final Launcher launcher;
    public AppIconClickListener()
    {
        this.launcher = Launcher.instance;
    }

    @Override
    public final void onClick(final View view)
    {
        if(LauncherState.initialized)
        {
            return;
        }
        if (view == null)
        {
            return;
        }
        AppIconView appIconView = (AppIconView)view;
        if (appIconView.getIconType() == null || !appIconView.getIconType().equals("FOLDER"))
        {
            if (appIconView.getPkgName() == null)
            {
                return;
            }
            IconInfo iconInfo = new IconInfo();
            iconInfo.component = appIconView.getAppName();
            iconInfo.drawable = appIconView.getPkgName();
            iconInfo.title = appIconView.getActivityName();
            iconInfo.enabled = false;

            LauncherUtils.launchAppWithLockCheck(iconInfo, Launcher.instance.pager);
        }
        else
        {
            if (appIconView.getFolderList() == null)
            {
                return;
            }

            Window window = this.launcher.getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setNavigationBarColor(Color.parseColor("#33000000"));
            window.setStatusBarColor(Color.parseColor("#33000000"));

            if (LauncherState.components != null)
            {
                View pager = Launcher.instance.pager;
                if (pager != null)
                {
                    pager.setVisibility(View.INVISIBLE);
                }
            }
            LauncherUtils.showPage(new FolderView().createFolderView(appIconView), "DIALOG_FOLDER_LIST");
        }
    }

    @Override
    public final boolean onLongClick(final View view)
    {
        if(LauncherState.initialized)
        {
            return true;
        }
        if (Launcher.instance.scale == 0.0f || Launcher.instance.scale == 1.0f)
        {
            final AppIconView appIconView = (AppIconView)view;
            if (appIconView.getAppName() == null || appIconView.getPkgName() == null || appIconView.getIconType() == null || !appIconView.getIconType().equals("ICON"))
            {
                // Long press on a folder: ask whether to delete it
                if (appIconView.getIconType() != null && appIconView.getIconType().equals("FOLDER"))
                {
                    if (appIconView.getFolderList() == null)
                    {
                        return true;
                    }
                    final DialogCallback currentDialog = new DialogCallback();
                    Launcher.instance.currentDialog = currentDialog;

                    LauncherUtils.setSystemBarColors("D9000000", "D9000000");
                    final int margin = Launcher.instance.screenWidth / 40;
                    final int dialogWidth = Launcher.instance.screenWidth - 4 * margin;
                    final int dialogHeight = dialogWidth * 75 / 100;
                    final int halfWidth = dialogWidth / 2;
                    final int buttonHeight = dialogWidth / 8;
                    final int buttonWidth = halfWidth - buttonHeight;
                    final int iconWidth = Launcher.instance.iconWidth;
                    final RelativeLayout relativeLayout = new RelativeLayout(Launcher.instance);
                    relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    relativeLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                    relativeLayout.setOnClickListener(new app.folder.DismissClickListener());
                    final StripedPatternView dialogView = new StripedPatternView(Launcher.instance, dialogWidth, dialogHeight, Launcher.instance.getThemeColor());
                    final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                    layoutParams.addRule(13);
                    dialogView.setLayoutParams(layoutParams);
                    dialogView.setClickable(true);
                    dialogView.setBackgroundColor(0);
                    final ImageView imageView = new ImageView(Launcher.instance);
                    final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(margin + iconWidth, margin + iconWidth);
                    layoutParams2.setMargins(0, margin * 2, 0, 0);
                    layoutParams2.addRule(14);
                    imageView.setLayoutParams(layoutParams2);
                    appIconView.setDrawingCacheEnabled(true);
                    final Bitmap bitmap = Bitmap.createBitmap(appIconView.getDrawingCache());
                    appIconView.setDrawingCacheEnabled(false);
                    imageView.setImageBitmap(bitmap);
                    dialogView.addView(imageView);
                    final TextView textView = new TextView(Launcher.instance);
                    final RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(dialogWidth * 80 / 100, -2);
                    layoutParams3.setMargins(margin, margin * 5 + iconWidth, margin, margin);
                    textView.setLayoutParams(layoutParams3);
                    layoutParams3.addRule(14);
                    textView.setText(Launcher.instance.getResources().getString(R.string.delete_folder));
                    textView.setGravity(17);
                    textView.setPadding(5, 0, 5, 0);
                    LauncherUtils.setTextStyle(textView, 16, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), 1);
                    textView.setMaxLines(Integer.MAX_VALUE);
                    dialogView.addView(textView);
                    final StripPatternView appRowLayout = new StripPatternView(Launcher.instance, Launcher.instance.getThemeColor());
                    appRowLayout.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, buttonHeight));
                    appRowLayout.setOrientation(0);
                    appRowLayout.setY((float)(dialogHeight - buttonHeight * 1.5f - margin * 2));
                    appRowLayout.setX((float)(halfWidth - buttonWidth - margin));
                    appRowLayout.setGravity(16);
                    appRowLayout.setBackgroundColor(0);
                    dialogView.addView(appRowLayout);
                    final TextView textView2 = new TextView(Launcher.instance);
                    textView2.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
                    textView2.setText(Launcher.instance.getResources().getString(R.string.no));
                    textView2.setGravity(17);
                    LauncherUtils.setTextStyle(textView2, 16, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), 1);
                    appRowLayout.addView(textView2);
                    textView2.setOnClickListener(new FolderTagClickListener());
                    final StripPatternView appRowLayout2 = new StripPatternView(Launcher.instance, Launcher.instance.getThemeColor());
                    appRowLayout2.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, buttonHeight));
                    appRowLayout2.setOrientation(0);
                    appRowLayout2.setY((float)(dialogHeight - buttonHeight * 1.5f - margin * 2));
                    appRowLayout2.setX((float)(halfWidth + margin));
                    appRowLayout2.setGravity(16);
                    appRowLayout2.setBackgroundColor(0);
                    dialogView.addView(appRowLayout2);
                    final TextView textView3 = new TextView(Launcher.instance);
                    textView3.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
                    textView3.setText(Launcher.instance.getResources().getString(R.string.yes));
                    textView3.setGravity(17);
                    LauncherUtils.setTextStyle(textView3, 16, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), 1);
                    appRowLayout2.addView(textView3);
                    textView3.setOnClickListener(new SaveFolderClickListener(appIconView));

                    relativeLayout.addView(dialogView);
                    LauncherUtils.showPage(relativeLayout, "DELETE_FOLDER_DIALOG");
                }
                return true;
            }
            // Long press on an app icon: offer change app, create folder and app info
            final AppRowBuilder currentDialog2 = new AppRowBuilder();
            Launcher.instance.currentDialog = currentDialog2;
            LauncherUtils.setSystemBarColors("D9000000", "D9000000");
            final int margin = Launcher.instance.screenWidth / 40;
            final int dialogWidth = Launcher.instance.screenWidth - Launcher.instance.screenWidth / 6;
            final int iconWidth2 = Launcher.instance.iconWidth;
            final int dialogHeight = dialogWidth * 110 / 100;
            final int rowWidth = dialogWidth - dialogWidth / 5;
            final int rowHeight = dialogWidth / 7;
            final RelativeLayout relativeLayout2 = new RelativeLayout(Launcher.instance);
            relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            relativeLayout2.setBackgroundColor(Color.parseColor("#D9000000"));
            relativeLayout2.setOnClickListener(new DismissClickListener());
            final StripedPatternView view2 = new StripedPatternView(Launcher.instance, dialogWidth, dialogHeight, Launcher.instance.getThemeColor());
            final RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
            layoutParams4.addRule(13);
            view2.setLayoutParams(layoutParams4);
            view2.setClickable(true);
            view2.setBackgroundColor(0);
            final ImageView imageView2 = new ImageView(Launcher.instance);
            final RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(margin + iconWidth2, margin + iconWidth2);
            layoutParams5.setMargins(0, margin * 2, 0, 0);
            layoutParams5.addRule(14);
            imageView2.setLayoutParams(layoutParams5);
            appIconView.setDrawingCacheEnabled(true);
            final Bitmap bitmap2 = Bitmap.createBitmap(appIconView.getDrawingCache());
            appIconView.setDrawingCacheEnabled(false);
            imageView2.setImageBitmap(bitmap2);
            view2.addView(imageView2);
            final TextView textView4 = new TextView(Launcher.instance);
            final RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams6.setMargins(margin, margin * 3 + iconWidth2, margin, margin);
            textView4.setLayoutParams(layoutParams6);
            layoutParams6.addRule(14);
            textView4.setText(appIconView.getAppName());
            textView4.setGravity(17);
            LauncherUtils.setTextStyle(textView4, 16, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), 1);
            view2.addView(textView4);
            final View changeAppRow = currentDialog2.createAppRow(Launcher.instance, margin, dialogWidth, rowWidth, rowHeight, R.drawable.ic_change_app, Launcher.instance.getResources().getString(R.string.changeApp));
            changeAppRow.setY((float)(dialogHeight - rowHeight * 3.5f - margin * 6));
            view2.addView(changeAppRow);
            final View createFolderRow = currentDialog2.createAppRow(Launcher.instance, margin, dialogWidth, rowWidth, rowHeight, R.drawable.ic_create_folder, Launcher.instance.getResources().getString(R.string.create_folder));
            createFolderRow.setY((float)(dialogHeight - rowHeight * 2.5f - margin * 4));
            view2.addView(createFolderRow);
            final View appInfoRow = currentDialog2.createAppRow(Launcher.instance, margin, dialogWidth, rowWidth, rowHeight, R.drawable.ic_appinfo, Launcher.instance.getResources().getString(R.string.appInfo));
            appInfoRow.setY((float)(dialogHeight - rowHeight * 1.5f - margin * 2));
            view2.addView(appInfoRow);
            changeAppRow.setOnClickListener(new BindAppClickListener(appIconView));
            createFolderRow.setOnClickListener(new FolderCreateClickListener(appIconView));
            appInfoRow.setOnClickListener(new PackageClickListener(appIconView));
            relativeLayout2.addView(view2);
            LauncherUtils.showPage(relativeLayout2, "BIND_APP_DIALOG");
        }
        return true;
    }
}
