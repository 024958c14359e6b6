/*
 * Holds the screen metrics, theme palette and shared view helpers that the About page builds on.
 * init must run first: it copies values from the launcher and preference singletons, picks the
 * dark or light palette, creates pageLayout and fetches the shared click counter. The helpers then
 * read those fields: addHeader adds a header with a back button, a centred title and a divider
 * below it, and createDivider makes one-pixel lines. Subclasses attach the back button's action
 * themselves after addHeader.
 */
package app.about;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.util.AppPreferences;
import app.util.ClickCounter;
import app.util.LauncherUtils;
import app.util.ColorStrings;
import app.util.ViewSteps;

public class PageBase {
    /**
     * Base row size, set to a sixth of the screen width, for example 180 at 1080.
     */
    public int rowHeight;
    public int screenHeight;
    public int screenWidth;
    /**
     * Small spacing step, a sixtieth of the screen width, for example 18 at 1080.
     */
    public int unit;
    public ImageView backButton = null;
    public Launcher launcher = null;
    /**
     * init assigns the same launcher instance as launcher.
     */
    public Launcher launcherCopy = null;
    public RelativeLayout pageLayout = null;
    public int fontSizeOffset = 0;
    public Typeface typeface = null;
    /**
     * The colour strings below hold hex digits without a leading '#', and every use adds one
     * before parsing.
     */
    public String themeColorHex = null;
    public AppPreferences theme = null;
    public String headerColor = null;
    public String textColor = null;
    public String borderColor = null;
    public String cardColor = null;
    /**
     * Shared tap counter that gates opening the info overlay.
     */
    public ClickCounter adGate = null;

    /**
     * Returns an unattached line one pixel tall across the full width, in the card colour; callers
     * position it and add it themselves.
     */
    public final RelativeLayout createDivider() {
        RelativeLayout divider = new RelativeLayout(this.launcher);
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(-1, 1);
        divider.setLayoutParams(mainParams);
        divider.setBackgroundColor(Color.parseColor("#" + this.cardColor));
        return divider;
    }

    public final void addHeader(String title) {
        // Header 96% wide and offset 2% from the left so it sits centred; at 1080 it is 1036 wide
        // at x 21.6.
        KeyCapView header = new KeyCapView(this.launcher, (this.screenWidth * 96) / 100, this.rowHeight, this.themeColorHex, this.theme);
        header.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth * 96) / 100, this.rowHeight));
        header.setX((this.screenWidth * 2) / 100.0f);
        // Orientation 0 is horizontal, so the back button and title sit side by side.
        header.setOrientation(0);
        header.setBackgroundColor(Color.parseColor("#" + this.headerColor));
        this.pageLayout.addView(header);
        // The back icon is padded by a quarter of rowHeight on each side, 45 pixels when rowHeight
        // is 180.
        int pad = this.rowHeight / 4;
        this.backButton = new ImageView(this.launcher);
        this.backButton.setLayoutParams(new LinearLayout.LayoutParams(this.rowHeight, this.rowHeight));
        this.backButton.setPadding(pad, pad, pad, pad);
        this.backButton.setImageResource(R.drawable.ic_back);
        LauncherUtils.addWord(this.backButton, R.string.back);
        this.backButton.setColorFilter(Color.parseColor("#ffffff"));
        header.addView(this.backButton);
        TextView templateName = new TextView(this.launcher);
        // The title takes the remaining space through weight 1. Its right margin equals the back
        // button's width, so gravity 17 (CENTER) centres the text across the whole header.
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(this.screenWidth - (this.screenWidth / 12), this.rowHeight, 1.0f);
        nameParams.setMargins(0, 0, this.rowHeight, 0);
        templateName.setLayoutParams(nameParams);
        templateName.setText(title);
        LauncherUtils.setTextStyle(templateName, 18, this.fontSizeOffset, this.textColor, this.typeface, 1);
        templateName.setGravity(17);
        header.addView(templateName);
        RelativeLayout divider = createDivider();
        // Placed at y = rowHeight, directly under the header.
        divider.setY(this.rowHeight);
        this.pageLayout.addView(divider);
    }

    public final void init() {
        this.launcher = Launcher.instance;
        this.launcherCopy = Launcher.instance;
        this.screenWidth = Launcher.instance.screenWidth;
        this.screenHeight = Launcher.instance.screenHeight;
        this.unit = this.screenWidth / 60;
        this.rowHeight = this.screenWidth / 6;
        this.theme = AppPreferences.instance;
        this.typeface = Launcher.instance.getTypeface();
        this.fontSizeOffset = Launcher.instance.getFontSize();
        this.themeColorHex = Launcher.instance.getThemeColor();
        // Dark mode uses a black background with white text, and light mode the reverse; the card
        // and border shades change with them.
        if (this.theme.isDarkMode()) {
            this.headerColor = "000000";
            this.textColor = "FFFFFF";
            this.borderColor = "D3D3D3";
            this.cardColor = "282828";
        } else {
            this.headerColor = "FFFFFF";
            this.textColor = "000000";
            this.borderColor = "000000";
            this.cardColor = "E8E8E8";
        }
        // New root layout on every init call; subclasses add their views to it and return it.
        this.pageLayout = new RelativeLayout(this.launcher);
        ViewSteps.setRelativeSize(-1, -1, this.pageLayout);
        this.pageLayout.setBackgroundColor(Color.parseColor(ColorStrings.builder("#").append(this.headerColor).toString()));
        LauncherUtils.setEmptyClickListener(this.pageLayout);
        this.adGate = ClickCounter.instance;
        LauncherUtils.applyStatusBarStyle();
        Launcher.instance.ensureBannerVisible();
    }
}
