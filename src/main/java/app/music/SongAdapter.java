package app.music;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.R;

import java.util.ArrayList;

import app.util.LauncherState;
import app.util.LauncherUtils;
import app.util.ColorStrings;

/**
 * Builds each song row in code. A row holds a square node image, a column with title and artist,
 * and a duration text on the right.
 */
public final class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {

    /**
     * This view holds the layout and the layout elements for a single item in
     * the RecyclerView.
     */
    public final class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Used for holding the view(s)
         */
        public TextView titleView, artistView, durationView;
        public ImageView nodeView;

        /**
         * Initializes a single {@link SongViewHolder} with its {@link TextView}
         * and it's root layout (item view).
         *
         * @param ll The root layout.
         */
        public SongViewHolder(LinearLayout ll) {
            super(ll);
            // These child indexes must match the order in which onCreateViewHolder adds views: 0
            // is the image, 1 is the text column (title, then artist) and 2 is the duration.
            // Reordering either side makes these casts throw.
            nodeView = (ImageView) ll.getChildAt(0);
            LinearLayout subItem = (LinearLayout) ll.getChildAt(1);
            titleView = (TextView) subItem.getChildAt(0);
            artistView = (TextView) subItem.getChildAt(1);
            durationView = (TextView) ll.getChildAt(2);
            ll.setOnClickListener(this);
        }

        /**
         * Called when the item is tapped. Starts the song at this position in
         * the player, hides the song list and resets the bar colors.
         *
         * @param view The clicked view
         */
        @Override
        public void onClick(View view) {
            // clickListener is static and shared by every adapter. It must be a SongLoadCallback
            // with a loader set, or the cast or the field reads fail.
            ItemClickListener listener = clickListener;
            int position = getAdapterPosition();
            SongLoadCallback handler = (SongLoadCallback) listener;
            MusicPlayer musicView = handler.loader.musicView;
            // The play position is reset so the chosen song starts from its beginning. The index
            // and scroll are set before playSong runs.
            musicView.playPosition = 0L;
            musicView.songIndex = position;
            musicView.songsRecycler.scrollToPosition(position);
            MusicPlayer.LoadSongsTask callback = handler.loader;
            callback.musicView.playSong(callback.context, position, LauncherState.listeners);
            // The song list panel is hidden and both system bars get the same color string.
            LauncherState.components.musicLayout.getMusicSongListBackView().setVisibility(View.GONE);
            LauncherUtils.setSystemBarColors("00000000", "00000000");
        }
    }

    /**
     * A marker with no methods. It serves only as the static type of clickListener, which onClick
     * casts.
     */
    public interface ItemClickListener {
    }

    public final Context context;
    public ArrayList<Song> items;
    /**
     * Static, so the last value assigned applies to all adapters.
     */
    public static ItemClickListener clickListener;
    public final String zeroColor;
    public String colorHex;
    public Typeface typeface;

    public final int screenWidth;
    public final int textPadding;

    /**
     * Creates a new SongAdapter.
     *
     * @param context The context
     * @param items   The items
     */
    public SongAdapter(Context context, ArrayList<Song> items, int screenWidth, String colorHex, Typeface typeface) {
        this.context = context;
        this.items = items;

        this.screenWidth = screenWidth;
        // Fixed at 8 and not scaled by screen width, unlike the node size.
        textPadding = 8;
        this.colorHex = colorHex;
        this.typeface = typeface;
        // A six-digit hex string without '#', in the same form as colorHex. It is used as the text
        // color of all three text views.
        zeroColor = "000000";
    }

    /**
     * Creates an instance of {@link SongViewHolder} when necessary.
     *
     * @param parent   The {@link ViewGroup}
     * @param viewType The ViewType
     * @return An instance of {@link SongViewHolder}
     */
    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Worked example: screen width 1080 gives node padding 18 and a node side of 135.
        int mPadd = screenWidth/60;
        LinearLayout ll = new LinearLayout(context);

        ViewGroup.MarginLayoutParams llMarginParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins are fixed pixel values and do not scale with the screen.
        llMarginParams.setMargins(30, 15, 30, 15);

        ll.setLayoutParams(llMarginParams);
        ll.setGravity(Gravity.CENTER);

        ll.setOrientation(LinearLayout.HORIZONTAL);
        int nodeDim = screenWidth/8;
        ImageView nodeView = new ImageView(context);
        nodeView.setLayoutParams(new RelativeLayout.LayoutParams(nodeDim, nodeDim));
        ((RelativeLayout.LayoutParams)nodeView.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        // colorHex must be hex digits without '#'. Color.parseColor throws
        // IllegalArgumentException on any other form.
        nodeView.setBackgroundColor(Color.parseColor("#"+colorHex));
        nodeView.setPadding(mPadd ,mPadd, mPadd, mPadd);
        nodeView.setImageDrawable(context.getResources().getDrawable(R.drawable.music_node));
        ll.addView(nodeView);

        LinearLayout subItem = new LinearLayout(context);
        // Zero width with weight 1 lets the text column take all the space left beside the node
        // and the duration.
        ViewGroup.MarginLayoutParams textLayoutMarginParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        subItem.setLayoutParams(textLayoutMarginParams);
        // Setting margins after setLayoutParams still takes effect, because the same params object
        // is changed before layout.
        textLayoutMarginParams.setMargins(30, 0, 30, 0);
        subItem.setGravity(Gravity.CENTER);
        subItem.setOrientation(LinearLayout.VERTICAL);
        ll.addView(subItem);

        // Initialize a new TextView to put in this row
        TextView tv1 = new TextView(context);
        tv1.setLayoutParams(new RelativeLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) RelativeLayout.LayoutParams.WRAP_CONTENT));
        LauncherUtils.setTextStyle(tv1, 8, textPadding, zeroColor, typeface, 0);

        subItem.addView(tv1);
        TextView tv2 = new TextView(context);
        tv2.setLayoutParams(new RelativeLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) RelativeLayout.LayoutParams.WRAP_CONTENT));
        subItem.addView(tv2);
        LauncherUtils.setTextStyle(tv2, 4, textPadding, zeroColor, typeface, 0);

        TextView trackTV = new TextView(context);
        trackTV.setLayoutParams(new RelativeLayout.LayoutParams((int) RelativeLayout.LayoutParams.WRAP_CONTENT, (int) RelativeLayout.LayoutParams.MATCH_PARENT));
        ll.addView(trackTV);
        trackTV.setGravity(Gravity.CENTER);
        LauncherUtils.setTextStyle(trackTV, 6, textPadding, zeroColor, typeface, 0);

        // Use the row layout to create the view holder
        SongViewHolder viewHolder = new SongViewHolder(ll);
        return viewHolder;
    }

    /**
     * Fills the row of the {@link SongViewHolder} with the details of the
     * song at its position.
     *
     * @param holder The {@link SongViewHolder}
     * @param pos    The position in the list.
     */
    @Override
    public void onBindViewHolder(SongViewHolder holder, int pos) {
        // The holder's own position is used instead of pos. An out-of-range or -1 index leaves the
        // row's previous content in place.
        int index = holder.getAdapterPosition();
        if (items != null && index >= 0 && index < items.size()) {
            holder.titleView.setText(items.get(index).title);
            holder.titleView.setTypeface(typeface);

            holder.artistView.setText(items.get(index).artist);
            holder.artistView.setTypeface(typeface);

            int duration = 3;
            try {
                duration = items.get(index).duration;
            } catch (NumberFormatException e) {
                duration = 3;
            }

            holder.durationView.setText(LauncherUtils.formatDuration(duration));
            holder.durationView.setTypeface(typeface);

            // The color is reapplied on every bind, so a changed colorHex reaches recycled rows.
            holder.nodeView.setBackgroundColor(Color.parseColor(ColorStrings.builder("#").append(colorHex).toString()));
        }
    }

    /**
     * Returns the size of the List
     *
     * @return The size of the List
     */
    @Override
    public int getItemCount() {
        // There is no null check here, so items must be set before the list is shown.
        return items.size();
    }

}
