/*
 * Adapts a list of alphabet sections to a RecyclerView, one AppSectionView per section. Each entry
 * is a map handed to AppSectionView.setApps, which reads the section's app list and letter from
 * it.
 */
package launcher.sections;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;

import java.util.HashMap;
import java.util.List;

public final class AppSectionAdapter extends RecyclerView.Adapter<AppSectionAdapter.SectionViewHolder> {
    public final Launcher launcher = Launcher.instance;
    public final int itemWidth;
    public List<HashMap<String, Object>> sections;

    public AppSectionAdapter(List<HashMap<String, Object>> itemViewList, int width) {
        sections = itemViewList;
        itemWidth = width;
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        if (sections != null && pos >= 0 && pos < sections.size()) {
            holder.sectionView.setApps(sections.get(pos));
        }
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Width is fixed to the item width here. The view sets its own height from its row count
        // when bound, and that step needs these layout params to exist already.
        AppSectionView appSectionView = new AppSectionView(launcher, itemWidth);
        appSectionView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        SectionViewHolder alphabetHolder = new SectionViewHolder(appSectionView);
        return alphabetHolder;
    }

    // Redraws the sections from first to last (the visible ones), e.g. after a theme, font or badge change.
    public void updateVisibleRange(int first, int last) {
        if (first >= 0 && last >= first) {
            // The count includes both ends, so first 3 and last 7 notify 5 items. Reversed or
            // negative ranges are ignored.
            notifyItemRangeChanged(first, last - first + 1);
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        public AppSectionView sectionView;

        public SectionViewHolder(View v) {
            super(v);
            sectionView = (AppSectionView) v;
            // This calls the view's own setOnClickListener overload, not View's. Its touch
            // handlers require this listener to be non-null before acting on a tap or a long
            // press.
            sectionView.setOnClickListener(new NoOpSectionClickListener());
        }
    }
}
