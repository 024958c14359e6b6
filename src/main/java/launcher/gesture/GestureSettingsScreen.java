/*
 * Builds the gestures settings page, with one tappable row each for swipe up, swipe down and
 * double tap. Each row shows an icon, the gesture title and the label of the shortcut currently
 * stored for that gesture. createView must run before createGestureRow, because it picks the theme
 * colors and computes rowHeight2 and iconSize, which the rows read. Tapping a row hands the
 * gesture key to ShortcutDialogOpener. The back button pops the screen, while hasPrevious leaves
 * by resetting to home.
 */
package launcher.gesture;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.about.PageBase;
import app.about.PatternIndicatorView;

import app.shortcuts.ShortcutDialogOpener;

import app.util.LauncherUtils;
import app.util.PageNavigation;

public final class GestureSettingsScreen extends PageBase implements PageNavigation
{
    /**
     * Row height and icon edge in pixels, both derived from screen width in createView; they stay
     * 0 until then, so rows built earlier would have no size.
     */
    public int rowHeight2, iconSize;

    public GestureSettingsScreen()
    {
    }

    /**
     * Returns one row: gesture is the key the shortcut picker stores against, and shortcutName is
     * the stored shortcut whose menu label is shown. With screenWidth 1080 and rowHeight2 216, the
     * row is 1036 by 216 px and is shifted 21.6 px right, leaving roughly a 2% margin on each
     * side.
     */
    public final LinearLayout createGestureRow(final int imageResource, final String title, final String gesture, final String shortcutName)
    {
        final LinearLayout parent = new PatternIndicatorView(launcher, screenWidth *96/100, rowHeight2, themeColorHex, cardColor, theme);
        parent.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth *96/100, rowHeight2));
        parent.setOrientation(LinearLayout.HORIZONTAL);
        parent.setBackgroundColor(Color.TRANSPARENT);
        parent.setX(screenWidth *2/100f);
        parent.setGravity(Gravity.CENTER);

        final ImageView iconView = new ImageView(launcher);
        iconView.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
        // The icon inset is 27.5% of the row height, which is 59.4 px for a 216 px row.
        iconView.setX(rowHeight2 *27.5f/100);
        parent.addView(iconView);

        iconView.setImageResource(imageResource);
        // Tints the icon with borderColor, a hex string without '#', which createView sets per
        // theme before any row is built.
        iconView.setColorFilter(Color.parseColor("#" + borderColor));

        final LinearLayout textParent = new LinearLayout(launcher);
        textParent.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textParent.setOrientation(LinearLayout.VERTICAL);
        textParent.setBackgroundColor(Color.TRANSPARENT);
        parent.addView(textParent);

        final TextView titleView = new TextView(launcher);
        // The same params object is shared by the title and the label, each with weight 1.
        final LinearLayout.LayoutParams textLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        titleView.setLayoutParams(textLayout);
        titleView.setText(title);
        // Left padding of two icon widths clears the icon: with iconSize 72 that is 144 px on the
        // left and 108 px on the right.
        titleView.setPadding(iconSize *2, 0, iconSize *3/2, 0);
        titleView.setGravity(Gravity.START);
        LauncherUtils.setTextStyle(titleView, 14, fontSizeOffset, textColor, typeface, 0);
        textParent.addView(titleView);

        final TextView labelView = new TextView(launcher);
        labelView.setLayoutParams(textLayout);
        labelView.setText(LauncherUtils.getMenuLabel(launcher, shortcutName));
        labelView.setPadding(iconSize *2, 0, iconSize *3/2, 0);
        labelView.setGravity(Gravity.START);
        LauncherUtils.setTextStyle(labelView, 10, fontSizeOffset, textColor, typeface, 0);
        textParent.addView(labelView);

        // The dialog receives the gesture key, not the displayed label, so it knows which
        // preference to change.
        parent.setOnClickListener(new ShortcutDialogOpener(gesture));

        return parent;
    }

    @Override
    public final boolean hasPrevious()
    {
        // Going back resets to home instead of reporting a previous page.
        LauncherUtils.resetToHome();

        return false;
    }

    @Override
    public final boolean hasNext()
    {
        return false;
    }

    public final View createView()
    {
        init();

        // Dark and light themes each get fixed header, text, border and card colors, all stored as
        // hex strings without '#'.
        if(theme.isDarkMode())
        {
            headerColor = "000000";
            textColor = "FFFFFF";
            borderColor = "D3D3D3";
            cardColor = "282828";
        }
        else
        {
            headerColor = "FFFFFF";
            textColor = "000000";
            borderColor = "000000";
            cardColor = "E8E8E8";
        }

        LauncherUtils.setSystemBarColors(headerColor, headerColor);

        LauncherUtils.applyLocale();

        // With screenWidth 1080 these give rowHeight2 216 and iconSize 72; integer division drops
        // any remainder.
        rowHeight2 = Launcher.instance.screenWidth /5;
        iconSize = Launcher.instance.screenWidth /15;

        Launcher.instance.currentDialog = this;

        final LinearLayout dialogParent = new LinearLayout(launcher);
        dialogParent.setLayoutParams(pageLayout.getLayoutParams());
        dialogParent.setOrientation(LinearLayout.VERTICAL);
        // Shifts the content down by rowHeight so it sits below the header.
        dialogParent.setY(rowHeight);
        pageLayout.addView(dialogParent);

        final RelativeLayout overlay = new RelativeLayout(launcher);
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        // The overlay is clickable so that, once shown, it takes touches instead of the content
        // beneath it; it starts hidden.
        overlay.setClickable(true);
        pageLayout.addView(overlay);

        overlay.setVisibility(View.GONE);

        addHeader(launcher.getResources().getString(R.string.gestures));

        // The header's back button pops the screen through the shared close listener.
        backButton.setOnClickListener(ActionClickListener.CLOSE_ACTION);

        final ScrollView container = new ScrollView(launcher);
        container.setLayoutParams(new LinearLayout.LayoutParams( Launcher.instance.screenWidth,ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        container.setBackgroundColor(Color.TRANSPARENT);
        dialogParent.addView(container);

        final LinearLayout parent = new LinearLayout(launcher);
        parent.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.setOrientation(LinearLayout.VERTICAL);
        container.addView(parent);

        // Each row reads the gesture's stored shortcut and falls back to OPEN_SETTING when none is
        // saved. The gesture keys match the cases under which ShortcutAdapter stores the choice.
        parent.addView(createGestureRow(R.drawable.set_swipeup, launcher.getResources().getString(R.string.swipe_up), "SWIPE_UP", theme.getString(R.string.pref_key__swipe_up_shortcut, "OPEN_SETTING")));

        parent.addView(createGestureRow(R.drawable.set_swipedown, launcher.getResources().getString(R.string.swipe_down), "SWIPE_DOWN", theme.getString(R.string.pref_key__swipe_down_shortcut, "OPEN_SETTING")));

        parent.addView(createGestureRow(R.drawable.set_double_tap, launcher.getResources().getString(R.string.double_tap), "DOUBLE_TAP", theme.getString(R.string.pref_key__double_tap_shortcut, "OPEN_SETTING")));

        return pageLayout;
    }
}
