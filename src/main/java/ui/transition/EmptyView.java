/*
 * A plain View that adds no drawing or behavior beyond its base class.
 */
package ui.transition;

import android.content.Context;
import android.view.View;

/**
 * an empty view
 */
public final class EmptyView extends View {

    public EmptyView(Context context) {
        super(context);
    }
}
