/*
 * Builds the launcher's sorted list of launchable apps on a background thread and hands it to up
 * to two listeners. refreshApps or reloadApps starts a LoadAppsTask. That task queries every
 * activity that answers MAIN with the LAUNCHER category, stores an icon for each in iconCache,
 * leaves out components in the database's hidden set and sorts the rest by label. On the main
 * thread, onPostExecute swaps the new list into apps and calls primaryListener and
 * secondaryListener with it. getCachedIcon reads iconCache afterwards, while loadIcon resolves a
 * single icon without touching the cache.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import app.db.DatabaseHelper;
import com.alvaria.striplauncher4.Launcher;
import model.AppNode;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppListManager {
    public final Context context;
    public final PackageManager packageManager;

    /**
     * Icons from loads, keyed by AppNode.key(). Hidden apps are cached too, because the put
     * happens before the hidden check. Only clearCache empties it; a new load overwrites entries
     * but removes none.
     */
    public final HashMap<String, Drawable> iconCache = new HashMap<>();

    /**
     * The last started load; its status decides whether refreshApps and reloadApps start another
     * one.
     */
    public AsyncTask loadTask;
    public AppsListener primaryListener;
    public AppsListener secondaryListener;
    public List<AppNode> apps = new ArrayList<>();

    public static AppListManager instance;

    public AppListManager(final Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    /**
     * Lazily creates the shared manager; the context of the first call is kept and later contexts
     * are ignored.
     */
    public static AppListManager getInstance(final Context context) {
        if (instance == null) {
            instance = new AppListManager(context);
        }

        return instance;
    }

    /**
     * Starts a load when there is none or the last one finished, and replaces a running one. While
     * the last task is still PENDING, neither branch matches and the call does nothing.
     */
    public final void refreshApps() {
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            loadTask = new LoadAppsTask()
                    .execute();

        } else if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            // cancel(false) lets the old doInBackground run on, but AsyncTask then calls
            // onCancelled instead of onPostExecute, so the old list never reaches apps or the
            // listeners.
            loadTask.cancel(false);
            loadTask = new LoadAppsTask()
                    .execute();
        }
    }

    /**
     * Same steps as refreshApps, so the two methods behave identically.
     */
    public final void reloadApps() {
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            loadTask = new LoadAppsTask()
                    .execute();

        } else if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(false);
            loadTask = new LoadAppsTask()
                    .execute();
        }
    }

    /**
     * Tries IconPackLoader first, then the icon of the activity resolved from the explicit
     * component. Any exception on either path yields the system default app icon, including the
     * one raised when resolveActivity returns null for an unknown component.
     */
    public final Drawable loadIcon(final Context context, final String className, final String packageName) {
        Drawable iconDrawable = null;
        try {
            iconDrawable = IconPackLoader.loadIcon(context, packageName, className);
            if (iconDrawable == null) {
                final PackageManager info = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, className));
                ResolveInfo resolveInfo = info.resolveActivity(intent, 0);
                iconDrawable = resolveInfo.activityInfo.loadIcon(info);
            }
        } catch (Exception e) {
            iconDrawable = context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
        }
        return iconDrawable;
    }

    public final void clearCache() {
        iconCache.clear();
    }

    /**
     * Looks up by className + "##" + packageName, so it only finds entries when AppNode.key()
     * builds that same form. Returns null when the icon was never loaded or the cache was cleared.
     */
    public final Drawable getCachedIcon(final String packageName, final String className) {
        if (iconCache.get(className + "##" + packageName) != null) {
            return iconCache.get(className + "##" + packageName);
        }
        return null;
    }

    /**
     * Results live in this task's results field; doInBackground returns null and onPostExecute
     * publishes the field.
     */
    public final class LoadAppsTask extends AsyncTask<Object, Object, Object> {
        public ArrayList results;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            System.currentTimeMillis();
            // Each task gets a fresh list, so a cancelled task cannot add to its successor's
            // results.
            results = new ArrayList<AppNode>();
            boolean isLineIconPackSelected = AppPreferences.instance.getIconPackXmlName().equals("line_appfilter");
        }

        @Override
        public final Object doInBackground(Object[] params) {
            System.currentTimeMillis();
            // Hidden entries are "className##packageName" strings; a null set means nothing is
            // hidden.
            HashSet<String> componentHidden = DatabaseHelper.instance.getHiddenApps();

            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            final List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(intent, 0);
            // Each app is handled in its own try block, so an app whose label or icon fails is
            // skipped while the rest still load.
            for (final ResolveInfo ri : availableActivities) {
                try {
                    final String packageName = ri.activityInfo.packageName;
                    final String className = ri.activityInfo.name;


                    String label = ri.activityInfo.loadLabel(packageManager).toString();
                    // An empty label is replaced by a fixed run of late-alphabet letters, so the
                    // app is not sorted to the front as an empty string would be.
                    if (label.isEmpty()) {
                        label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                    }

                    AppNode appNode = new AppNode();
                    appNode.label = label;
                    appNode.packageName = packageName;
                    appNode.className = className;

                    Drawable drawable;
                    drawable = IconPackLoader.loadIcon(context, packageName, className);

                    if (drawable == null) {
                        drawable = ri.activityInfo.loadIcon(packageManager);
                    }


                    iconCache.put(appNode.key(), drawable);
                    if (componentHidden == null || !componentHidden.contains(className + "##" + packageName)) {
                        results.add(appNode);
                    }
                } catch (Exception e) {
                }
            }

            // LabelComparator fetches Collator.getInstance() on each comparison, so the order
            // follows the default locale's collation at load time.
            Collections.sort(results, new LabelComparator());
            return null;
        }

        @Override
        public final void onPostExecute(Object result) {
            // If the launcher activity is destroyed, the results are dropped and apps keeps its
            // previous list.
            if (!Launcher.instance.isDestroyed()) {
                // apps and both listeners share this one list object, so a listener that changes
                // it changes apps too.
                AppListManager.this.apps = this.results;
                if (primaryListener != null) {
                    primaryListener.onAppsLoaded(results);
                }
                if (secondaryListener != null) {
                    secondaryListener.onAppsLoaded(results);
                }
                super.onPostExecute(result);
            }

        }

        @Override
        public final void onCancelled() {
            // The list is released; a cancelled task never reaches onPostExecute.
            this.results = null;
            super.onCancelled();
        }

        public final class LabelComparator implements Comparator<AppNode> {
            @Override
            public final int compare(final AppNode appNode1, final AppNode appNode2) {
                return Collator.getInstance().compare(appNode1.label, appNode2.label);
            }
        }
    }
}
