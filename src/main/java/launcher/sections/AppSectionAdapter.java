package launcher.sections;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;

import java.util.HashMap;
import java.util.List;

public final class AppSectionAdapter extends RecyclerView.Adapter<AppSectionAdapter.SectionViewHolder> {
    public final Launcher launcher = Launcher.accessor;
    public final int itemWidth;
    public List<HashMap<String, Object>> sections;

    public AppSectionAdapter(List<HashMap<String, Object>> itemViewList, int width) {
        sections = itemViewList;
        itemWidth = width;
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        int pos = holder.e();
        if (sections != null && pos >= 0 && pos < sections.size()) {
            holder.sectionView.setApps(sections.get(pos));
        }
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppSectionView appSectionView = new AppSectionView(launcher, itemWidth);
        appSectionView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        SectionViewHolder alphabetHolder = new SectionViewHolder(appSectionView);
        return alphabetHolder;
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
            sectionView.setOnClickListener(new NoOpSectionClickListener());
        }
    }
}
