package app.fontpicker;

import android.widget.CompoundButton;

public final class LargeSizeListener implements CompoundButton.OnCheckedChangeListener {
    public final FontSizePage page;
    public final CompoundButton other1, other2;

    public LargeSizeListener(FontSizePage page, CompoundButton other1, CompoundButton other2) {
        this.page = page;
        this.other1 = other1;
        this.other2 = other2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            page.applySize(4, other1, other2);
        }
    }
}
