/*
 * Feeds app sections into a RecyclerView. Each list entry is a map that SectionGridView.setApps
 * reads under the keys "SECTION_LIST" and "SECTION_ALPHABET". Every holder wraps one
 * SectionGridView built at the adapter's fixed item width, and binding hands that view the map at
 * the holder's position.
 */
package app.sections;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;

import java.util.HashMap;
import java.util.List;

public final class SectionAdapter extends RecyclerView.Adapter {
    public final int itemWidth;
    public final Launcher launcher;
    public List<HashMap<String, Object>> sections;

    public static final class SectionHolder extends RecyclerView.ViewHolder {
        public SectionGridView sectionView;

        public static final class DefaultSectionClickListener implements SectionGridView.SectionClickListener {
            public DefaultSectionClickListener() {
            }
        }

        /**
         * The view must be a SectionGridView or the cast throws. The holder gives it the
         * DefaultSectionClickListener that the grid's touch code checks before launching an app or
         * showing its options.
         */
        public SectionHolder(View view) {
            super(view);
            SectionGridView sectionGridView = (SectionGridView) view;
            this.sectionView = sectionGridView;
            sectionGridView.setOnClickListener(new DefaultSectionClickListener());
        }
    }

    public SectionAdapter(List<HashMap<String, Object>> sections, int itemWidth) {
        this.launcher = Launcher.instance;
        this.sections = sections;
        this.itemWidth = itemWidth;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SectionHolder sectionHolder = (SectionHolder) viewHolder;
        // Binds by the holder's adapter position rather than the passed index, and skips binding
        // when the list is null or that position is out of range, such as -1.
        int adapterPosition = sectionHolder.getAdapterPosition();
        List<HashMap<String, Object>> list = this.sections;
        if (list == null || adapterPosition < 0 || adapterPosition >= list.size()) {
            return;
        }
        sectionHolder.sectionView.setApps(this.sections.get(adapterPosition));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SectionGridView sectionGridView = new SectionGridView(this.launcher, this.itemWidth);
        // The wrap-content height lasts only until setApps, which sets the height to the section's
        // row count times the row height.
        sectionGridView.setLayoutParams(new ViewGroup.LayoutParams(this.itemWidth, -2));
        return new SectionHolder(sectionGridView);
    }

    // Redraws the sections from first to last (the visible ones), e.g. after a theme, font or badge change.
    public final void updateVisibleRange(int first, int last) {
        // Example: a first of 3 and a last of 6 notify four items starting at 3; a negative first,
        // or a last below first, notifies nothing.
        if (first >= 0 && last >= first) {
            notifyItemRangeChanged(first, last - first + 1);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.sections.size();
    }
}
