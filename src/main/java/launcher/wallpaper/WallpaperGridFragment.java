/*
 * Builds the wallpaper grid page: inflates a layout, tints its background with the header color
 * and adds a three-column vertical RecyclerView whose DialerScreen adapter receives wallpaper ids
 * 1 to 152 along with screen size, colors, font offset and typeface. The back button pops the
 * screen, and both navigation checks return false.
 */
package launcher.wallpaper;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import app.about.PageBase;
import app.util.IconCache;
import app.util.LauncherUtils;
import app.util.PageNavigation;
import com.alvaria.striplauncher4.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import app.util.ColorStrings;

public final class WallpaperGridFragment extends PageBase implements PageNavigation {
    public final ArrayList<Integer> wallpaperIds = new ArrayList<>();

    public final View createContentView() {
        init();
        // Ids run 1 through 152 inclusive; the list is a field that each call appends to and this
        // class never clears.
        for(int i = 1; i <= 152; i++){
            wallpaperIds.add(i);
        }
        LayoutInflater mInflater =
                (LayoutInflater) launcher.getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so it is given pageLayout's layout params explicitly before
        // being added.
        View contentView = mInflater.inflate(R.layout.activity_wallpaper, null);
        contentView.setLayoutParams(pageLayout.getLayoutParams());
        pageLayout.addView(contentView);

        ((LinearLayout) contentView.findViewById(R.id.mainBackFont)).setBackgroundColor(
                Color.parseColor(ColorStrings.builder("#").append(headerColor).toString()));

        addHeader(launcher.getResources().getString(R.string.wallpaper));

        LinearLayout subHeaderText = contentView.findViewById(R.id.base);

        IconCache.getInstance().init();
        RecyclerView recyclerView = new RecyclerView(
                Launcher.instance, null);
        LinearLayout.LayoutParams linayParam = new LinearLayout.LayoutParams(-2,-1, 1);
        linayParam.gravity = Gravity.CENTER_HORIZONTAL;
        recyclerView.setLayoutParams(linayParam);
        recyclerView.setHasFixedSize(true);
        // The margin is set on the same params object already assigned; rowHeight 160 gives a 176
        // px top gap, one row plus 10%.
        linayParam.setMargins(0, (rowHeight*110)/100, 0, 0);

        subHeaderText.addView(recyclerView);
        // Three columns scrolling vertically.
        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(Launcher.instance, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        DialerScreen dialerScreen = new DialerScreen(
                Launcher.instance, Launcher.instance,
                wallpaperIds, screenWidth, screenHeight, themeColorHex, textColor, fontSizeOffset, typeface);
        recyclerView.setAdapter(dialerScreen);

        backButton.setOnClickListener(new WallpaperCloseClickListener());

        Launcher.instance.ensureBannerVisible();

        return pageLayout;
    }

    @Override
    public final boolean hasPrevious() {
        LauncherUtils.resetToHome();
        return false;
    }

    @Override
    public final boolean hasNext() {
        return false;
    }
}
