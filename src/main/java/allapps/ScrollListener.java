/*
 * Logs when scrolling comes to rest (state 0) while the list cannot scroll further up, meaning it
 * sits at the very top.
 */
package allapps;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (recyclerView.canScrollVertically(-1) || i != 0) {
            return;
        }
        Log.d("Corvin:", "Reached vertically top");
    }
}
