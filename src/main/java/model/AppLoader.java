package model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.db.DatabaseHelper;
import app.util.AppSetup;

/** The default home icons, used when the database holds none (first start, reset): saved and returned. */
public final class AppLoader {
    /** Home icon slots that HomePanel fills (dock 0-3, flowers 4-9). */
    public static final int SLOTS = 10;

    public final List<AppNode> load(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> launchable = packageManager.queryIntentActivities(launcherIntent, 0);
        Map<String, ResolveInfo> byPackage = new LinkedHashMap<>();
        Collections.sort(launchable, new ResolveInfo.DisplayNameComparator(packageManager));
        for (ResolveInfo info : launchable) {
            if (!info.activityInfo.packageName.equals(context.getPackageName()) && !byPackage.containsKey(info.activityInfo.packageName)) {
                byPackage.put(info.activityInfo.packageName, info);
            }
        }
        // the installed apps alphabetically, one a package
        List<ResolveInfo> chosen = new ArrayList<>(byPackage.values());
        List<AppNode> apps = new ArrayList<>();
        for (int i = 0; i < chosen.size() && i < SLOTS; i++) {
            ResolveInfo info = chosen.get(i);
            apps.add(new AppNode(i, String.valueOf(info.loadLabel(packageManager)), info.activityInfo.packageName,
                    info.activityInfo.name, "ICON", null, null));
        }
        if (apps.size() > 0) {
            DatabaseHelper.instance.saveAppInfos(apps, context, AppSetup.getAppPreferences());
        }
        return apps;
    }
}
