/*
 * Click listener that ignores every tap, for views that must be clickable without reacting.
 */
package settings;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v){}
        
}
