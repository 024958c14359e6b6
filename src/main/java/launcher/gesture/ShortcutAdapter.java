/*
 * RecyclerView adapter that lists shortcut names for one gesture so the user can assign one. Each
 * row shows the name's menu label and keeps the raw name as a view tag. A tap writes that name to
 * the preference for the adapter's gesture and then pops the screen. Rows are sized from width;
 * labelColor goes to the row view, while the text itself is always styled with ffffff.
 */
package launcher.gesture;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.about.IconLinearView;
import app.util.AppPreferences;
import app.util.LauncherUtils;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.util.ArrayList;

public final class ShortcutAdapter extends RecyclerView.Adapter
{
    public final Context context;
    public ArrayList<String> items;
    public final Typeface typeface;

    /**
     * gesture must be SWIPE_UP, SWIPE_DOWN or DOUBLE_TAP for a tap to store anything.
     */
    public final String gesture, labelColor;
    public final AppPreferences settingsStore;
    public final int width, style;

    public ShortcutAdapter(final Context context, final int width, final String labelColor, final int style, final ArrayList<String> items, final AppPreferences settingsStore, final Typeface typeface, final String gesture)
    {
        this.context = context;
        this.width = width;
        this.labelColor = labelColor;
        this.style = style;
        this.items = items;
        this.settingsStore = settingsStore;
        this.typeface = typeface;
        this.gesture = gesture;
    }

    public final class ShortcutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView label;
        public ShortcutViewHolder(final LinearLayout parent)
        {
            super(parent);

            // Child 0 is the TextView added in onCreateViewHolder.
            label = (TextView) parent.getChildAt(0);

            parent.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view)
        {
            // The tag holds the raw shortcut name set in onBindViewHolder, not the displayed
            // label.
            final String name = (String) view.getTag(R.string.TAG_CLICK);

            final ShortcutAdapter mAdapter = ShortcutAdapter.this;

            // stores the chosen shortcut for the gesture this adapter was opened for
            switch (mAdapter.gesture)
            {
                case "SWIPE_UP":
                    mAdapter.settingsStore.putString(R.string.pref_key__swipe_up_shortcut, name);
                    break;

                case "SWIPE_DOWN":
                    mAdapter.settingsStore.putString(R.string.pref_key__swipe_down_shortcut, name);
                    break;

                case "DOUBLE_TAP":
                    mAdapter.settingsStore.putString(R.string.pref_key__double_tap_shortcut, name);
                    break;
            }

            // Pops the picker whether or not a preference was written, so an unmatched gesture
            // simply closes it.
            Launcher.instance.popScreen();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        final ShortcutViewHolder viewHolder = (ShortcutViewHolder) holder;

        // Uses the holder's current adapter position. Outside 0 to size-1, for example NO_POSITION
        // (-1), the row keeps its previous text and tag.
        final int index = viewHolder.getAdapterPosition();

        if (items != null && index>=0 && index<items.size())
        {
            viewHolder.label.setText(LauncherUtils.getMenuLabel(context, items.get(index)));

            viewHolder.itemView.setTag(R.string.TAG_CLICK, items.get(index));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        // For width 1080 this gives height 180 and padding 18. The row is then 1036 by 216, with a
        // 180 px label that has 54 px side padding and 36 px top padding.
        final int height = width /6;
        final int padding = width /60;

        final IconLinearView linearView = new IconLinearView(context, width *96/100, height * 120/100, labelColor);
        linearView.setLayoutParams(new LinearLayout.LayoutParams(width *96/100, height * 120/100));
        linearView.setBackgroundColor(Color.TRANSPARENT);

        final TextView labelView = new TextView(context);
        labelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        labelView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        labelView.setPadding(padding *3, padding *2, padding *3, 0);
        // Label text is styled with a fixed ffffff; style is passed straight to setTextStyle.
        LauncherUtils.setTextStyle(labelView, 14, style, "ffffff", typeface, 0);
        linearView.addView(labelView);

        return new ShortcutViewHolder(linearView);
    }

    @Override
    public int getItemCount()
    {
        // Requires items to be non-null.
        return items .size();
    }
}
