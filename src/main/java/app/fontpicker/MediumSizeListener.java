package app.fontpicker;

import android.widget.CompoundButton;

public final class MediumSizeListener implements CompoundButton.OnCheckedChangeListener {
    public final FontSizePage page;
    public final CompoundButton other1, other2;

    public MediumSizeListener(FontSizePage page, CompoundButton other1, CompoundButton other2) {
        this.page = page;
        this.other1 = other1;
        this.other2 = other2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            page.applySize(2, other1, other2);
        }
    }
}
