/*
 * Builds one horizontal launcher row: a theme-coloured StripPatternView, centred across the
 * screen, that holds a white-tinted icon and a bold white label. Both navigation callbacks send
 * the launcher back home; hasNext then reports true and hasPrevious reports false.
 */
package app.search2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.util.LauncherUtils;
import app.util.PageNavigation;
import app.about.StripPatternView;

public final class AppRowBuilder implements PageNavigation {
    public final LinearLayout createAppRow(Context context, int iconMargin, int screenWidth, int rowWidth, int rowHeight, int iconResId, String label) {

        Launcher.LauncherAccessor launcherAccessor = Launcher.accessor;
        String colorCode = Launcher.instance.getThemeColor();

        StripPatternView appRow = new StripPatternView(context, colorCode);
        appRow.setLayoutParams(new LinearLayout.LayoutParams(rowWidth, rowHeight));
        appRow.setOrientation(LinearLayout.HORIZONTAL);
        // Centres the row horizontally: screenWidth 1080 and rowWidth 800 give x = 540 - 400 =
        // 140.
        appRow.setX(screenWidth / 2f - rowWidth / 2f);
        appRow.setGravity(Gravity.CENTER_VERTICAL);
        appRow.setBackgroundColor(Color.TRANSPARENT);

        ImageView icon = new ImageView(context);
        // The icon is a square that leaves iconMargin of the row height free; rowHeight 100 and
        // iconMargin 10 give a 90 by 90 image.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rowHeight - iconMargin, rowHeight - iconMargin);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(params);
        icon.setImageResource(iconResId);
        appRow.addView(icon);

        // Left padding only, which pushes the image in from the row's start edge by iconMargin;
        // the same padding later separates the label from the icon.
        icon.setPadding(iconMargin, 0, 0, 0);

        icon.setColorFilter(ContextCompat.getColor(context, R.color.white));

        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight));
        textView.setText(label);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setPadding(iconMargin, 0, 0, 0);

        // Styles the label with base size 14, the launcher's font size and typeface, white text
        // and bold weight.
        LauncherUtils.setTextStyle(textView, 14, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), Typeface.BOLD);
        appRow.addView(textView);

        return appRow;
    }

    @Override
    public final boolean hasNext() {

        LauncherUtils.resetToHome();

        return true;
    }

    @Override
    public final boolean hasPrevious() {
        LauncherUtils.resetToHome();

        return false;
    }
}
