package filter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.util.AppPreferences;
import app.util.AppSetup;
import model.AppNode;

/**
 * The recent apps that LauncherUtils.launchApp saves in the preferences, newest first, as
 * "base64(label)##package##activity//" entries (at most 8).
 */
public final class AppFilter {
    public static final int RECENT_APPS_MAX = 8;

    // The saved recent apps that are still installed.
    public static List<AppNode> filter(Context context, AppPreferences preferences) {
        List<AppNode> result = new ArrayList<>();
        String recentApps = preferences.getRecentApps();
        if (recentApps == null) {
            return result;
        }
        for (String entry : recentApps.split("//")) {
            String[] split = entry.split("##");
            if (split.length != 3 || split[0].trim().isEmpty() || split[1].trim().isEmpty() || split[2].trim().isEmpty()) {
                continue;
            }
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName(split[1], split[2]));
            if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                continue;
            }
            AppNode appNode = new AppNode();
            try {
                appNode.label = new String(Base64.decode(split[0], Base64.DEFAULT));
            } catch (IllegalArgumentException e) {
                appNode.label = split[0];
            }
            appNode.packageName = split[1];
            appNode.className = split[2];
            result.add(appNode);
        }
        return result;
    }

    // The saved recent apps that are in the given app list, as the list's entries.
    public static List<AppNode> filterApps(Context context, List<AppNode> apps) {
        List<AppNode> result = new ArrayList<>();
        for (AppNode recent : filter(context, AppSetup.getAppPreferences())) {
            for (AppNode app : apps) {
                if (app.key().equals(recent.key())) {
                    result.add(app);
                    break;
                }
            }
        }
        return result;
    }

    // Fills the rebuilt recent apps up to RECENT_APPS_MAX entries from the installed apps that are
    // neither in it already (present) nor excluded.
    public static void appendRemaining(HashSet<String> present, StringBuilder builder, HashSet<String> excluded) {
        int count = present.size();
        for (AppNode app : AppSetup.getAppListManager().apps) {
            if (count >= RECENT_APPS_MAX) {
                return;
            }
            if (present.contains(app.key()) || (excluded != null && excluded.contains(app.key()))) {
                continue;
            }
            builder.append(new String(Base64.encode(app.label.getBytes(), 0)));
            builder.append("##").append(app.packageName).append("##").append(app.className).append("//");
            count++;
        }
    }

    // After the home icons are saved (DatabaseHelper.saveAppInfos): the recent apps drop the apps that are on the home page.
    public static void updateApps(List<AppNode> homeApps, AppPreferences preferences) {
        String recentApps = preferences.getRecentApps();
        if (recentApps == null || homeApps == null) {
            return;
        }
        HashSet<String> onHome = new HashSet<>();
        for (AppNode app : homeApps) {
            if (app != null) {
                onHome.add(app.key());
            }
        }
        StringBuilder builder = new StringBuilder();
        for (String entry : recentApps.split("//")) {
            String[] split = entry.split("##");
            if (split.length == 3 && !onHome.contains(split[2] + "##" + split[1])) {
                builder.append(entry).append("//");
            }
        }
        preferences.setRecentApps(builder.toString());
    }
}
