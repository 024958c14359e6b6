/*
 * Abstract View base whose subclasses expose color choices, an alpha setter, a brightness default
 * and a release hook to callers.
 */
package app.pattern;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class BaseColorView extends View {
    public BaseColorView(Context context) {
        super(context);
    }
    public abstract int getDefaultBrightness();
    public abstract List<String[]> getPossibleColorList();
    public abstract void release();
    public abstract void setColorAlpha(int alpha);
}
