/*
 * Supplies a RecyclerView with one AppView cell per AppNode held in its own list, each cell a
 * quarter of the launcher's screenWidth value wide. Callers replace the contents through setApps,
 * which rebinds every cell.
 */
package app.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;

import java.util.ArrayList;
import java.util.List;

import model.AppNode;

public final class AppListAdapter extends RecyclerView.Adapter {

    public final ArrayList apps;
    public final Launcher launcher;
    public final int columns;

    public AppListAdapter() {
        launcher = Launcher.instance;
        // Read once from the Launcher singleton, which must already be set; later screenWidth
        // changes do not resize cells.
        columns = launcher.screenWidth;
        apps = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        int position;

        AppViewHolder vh = (AppViewHolder) holder;
        // The holder's current adapter position is used instead of i, and the range check skips
        // binding when it is -1 or past the list end.
        position = vh.getAdapterPosition();

        if ((apps != null) && (position >= 0) && (position < apps.size())) {

            final AppView v = vh.appView;

            final AppNode app = (AppNode) apps.get(position);

            v.setConfiguredApp(app);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewParent, int viewType) {

        AppView v;

        // Integer quarter width: a screenWidth of 1082 gives 270-pixel cells.
        v = new AppView(launcher, columns / 4);
        v.setLayoutParams(new ViewGroup.LayoutParams(columns / 4, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new AppViewHolder(v);
    }

    public void setApps(List<AppNode> filteredList) {
        apps.clear();
        apps.addAll(filteredList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {

        public AppView appView;

        public AppViewHolder(View view) {
            super(view);

            appView = (AppView) view;
            appView.setOnClickListener(new AppClickListener());
        }

        public static final class AppClickListener implements AppView.OnAppClickListener {
        }
    }

}
