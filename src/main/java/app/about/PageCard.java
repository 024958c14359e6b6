/*
 * Builds an about page as a card: a panel centered at 96% of screen width, placed one row below
 * the header and holding two stacked PatternIndicatorView rows, each with an icon slot, a text
 * slot and a divider. buildCard calls init() before it reads any inherited size, color or
 * pageLayout field. The navigation callbacks act as they are queried: hasPrevious resets to home
 * and hasNext pops this screen.
 */
package app.about;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.LauncherUtils;
import app.util.PageNavigation;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

public final class PageCard extends PageBase implements PageNavigation {
    public final View buildCard() {
        init();

        RelativeLayout r = new RelativeLayout(launcher);
        // Multiplying before dividing keeps integer precision, so a screenWidth of 1080 gives
        // 103680 / 100 = 1036 pixels.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(screenWidth * 96/100, RelativeLayout.LayoutParams.MATCH_PARENT);
        r.setLayoutParams(relativeLayoutParams);
        // These rules are added after setLayoutParams, but they still apply because the view holds
        // this same params object; the top margin of one rowHeight keeps the card below the header
        // row.
        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayoutParams.setMargins(0, rowHeight, 0, 0);
        r.setBackgroundColor(Color.parseColor("#" + headerColor));
        pageLayout.addView(r);
        addHeader(launcher.getResources().getString(R.string.about));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Launcher.instance.popScreen();
            }
        });

        PatternIndicatorView l = new PatternIndicatorView(launcher, screenWidth * 96 / 100, rowHeight * 120 / 100, themeColorHex, cardColor, theme);
        l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight * 120 / 100));
        l.setBackgroundColor(Color.TRANSPARENT);
        r.addView(l);

        // Sets the icon inset. With a unit of 8, i = 20, so each icon gets 20 pixels of padding on
        // every side and is shifted right by 20 / 6f, about 3.33 pixels.
        int i = unit * 5 / 2;
        ImageView iv = new ImageView(launcher);
        iv.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, LinearLayout.LayoutParams.MATCH_PARENT));
        iv.setX(i / 6f);
        iv.setPadding(i, i, i, i);

        l.addView(iv);


        TextView tv = new TextView(launcher);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.setTextStyle(tv, fontSizeOffset, 16, "ffffff", typeface, Typeface.NORMAL);
        l.addView(tv);

        View divider = createDivider();
        // Places the divider at the bottom edge of the first row, which is 1.2 rows high; a
        // rowHeight of 100 gives y = 120.
        divider.setY(rowHeight * 120 / 100f);
        r.addView(divider);



        l = new PatternIndicatorView(launcher, screenWidth * 96 / 100, rowHeight * 120 / 100, themeColorHex, cardColor, theme);
        l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight * 120 / 100));
        l.setBackgroundColor(Color.TRANSPARENT);
        // Moves the second row down by one row height of 1.2 rows so it sits directly beneath the
        // first.
        l.setY(rowHeight * 120 / 100f);
        r.addView(l);

        iv = new ImageView(launcher);
        iv.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, LinearLayout.LayoutParams.MATCH_PARENT));
        iv.setX(i / 6f);
        iv.setPadding(i, i, i, i);
        l.addView(iv);

        tv = new TextView(launcher);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        LauncherUtils.setTextStyle(tv, fontSizeOffset, 16, "ffffff", typeface, Typeface.NORMAL);
        l.addView(tv);

         divider = createDivider();
        divider.setY(rowHeight * 120 / 100f);
        r.addView(divider);

        // Returns the inherited pageLayout that holds the header and card, not the card r itself.
        return pageLayout;
    }

    @Override
    public final boolean hasPrevious() {
        // Querying this has a side effect: it returns the launcher to home and then reports that
        // there is no previous page.
        LauncherUtils.resetToHome();
        return false;
    }

    @Override
    public final boolean hasNext() {
        // Querying this pops the current screen before it returns true.
        Launcher.instance.popScreen();
        return true;
    }
}
