package targets;

import android.graphics.Typeface;

// A view that takes the theme colour and font (EventHub.addObserver) and redraws on refresh
public interface LabelTarget {
    void setColor(String color);

    void setTypeface(Typeface typeface);

    void refresh();
}
