/*
 * Callback contract that receives a typeface and a label, plus start and stop notifications.
 */
package ui.callback;

import android.graphics.Typeface;

public interface FontCallback {
    public void applyTypeface(Typeface typeface);
    public void setLabel(String label);
    public void onStart();
    public void onStop();
}
