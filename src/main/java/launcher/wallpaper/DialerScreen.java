package launcher.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.R;

import app.util.AppPreferences;
import app.util.IconCache;
import app.util.IconRenderTask2;
import app.util.LauncherUtils;

import java.util.ArrayList;

/**
 * The wallpaper chooser's grid adapter (WallpaperGridFragment, 3 columns): one thumbnail a wallpaper id, rendered
 * in the theme colour by IconRenderTask2 into the IconCache; a click opens the WallpaperFragment preview of that id.
 */
public final class DialerScreen extends RecyclerView.Adapter {

    public final Context context;
    public final Activity activity;
    public final ArrayList<Integer> wallpaperIds;
    public final int itemWidth;
    public final int itemHeight;
    public final String themeColor;
    public final String textColor;
    public final int fontStyle;
    public final Typeface typeface;
    public final IconCache cache;

    public DialerScreen(Context context, Activity activity, ArrayList<Integer> wallpaperIds, int screenWidth, int screenHeight,
                        String themeColor, String textColor, int fontStyle, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.wallpaperIds = wallpaperIds;
        // a thumbnail is a third of the screen wide, in the screen's proportions
        this.itemWidth = screenWidth * 30 / 100;
        this.itemHeight = itemWidth * screenHeight / screenWidth;
        this.themeColor = themeColor;
        this.textColor = textColor;
        this.fontStyle = fontStyle;
        this.typeface = typeface;
        this.cache = IconCache.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(itemWidth + itemWidth / 10, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView thumbnail = new ImageView(context);
        LinearLayout.LayoutParams thumbnailParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        thumbnailParams.setMargins(0, itemWidth / 20, 0, 0);
        thumbnail.setLayoutParams(thumbnailParams);
        cell.addView(thumbnail);

        TextView label = new TextView(context);
        label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setGravity(Gravity.CENTER);
        LauncherUtils.setTextStyle(label, 12, fontStyle, textColor, typeface, 0);
        cell.addView(label);
        return new WallpaperViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder wallpaperHolder = (WallpaperViewHolder) holder;
        int id = wallpaperIds.get(position);
        String cacheKey = id + "_wallpaper";
        Bitmap bitmap = cache.getBitmap(cacheKey);
        if (bitmap != null) {
            wallpaperHolder.thumbnail.setImageBitmap(bitmap);
        } else {
            wallpaperHolder.thumbnail.setImageResource(R.drawable.ic_loading);
            new IconRenderTask2(this, itemWidth, itemHeight, context, activity, themeColor).execute(new String[]{cacheKey});
        }
        String label = context.getResources().getString(R.string.wallpaper) + " " + id;
        if (AppPreferences.instance.getWallpaperNumber() == id) {
            label = label + "-" + context.getResources().getString(R.string.applied);
        }
        wallpaperHolder.label.setText(label);
        holder.itemView.setTag(R.string.TAG_POSITION, id);
    }

    @Override
    public int getItemCount() {
        return wallpaperIds.size();
    }

    public final class WallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView thumbnail;
        public final TextView label;

        public WallpaperViewHolder(LinearLayout view) {
            super(view);
            thumbnail = (ImageView) view.getChildAt(0);
            label = (TextView) view.getChildAt(1);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            WallpaperFragment preview = new WallpaperFragment();
            preview.wallpaperId = (int) v.getTag(R.string.TAG_POSITION);
            LauncherUtils.showPage(preview.buildView(), "WALLPAPER");
        }
    }
}
