/*
 * Builds a full-screen dimmed overlay holding a centred striped card with an app's cached icon,
 * its label, and two option rows for uninstall and app info. Each row is wired to its own click
 * listener. Building the popup registers it as the launcher's current dialog, so both navigation
 * callbacks close it and return home. Tapping the backdrop outside the card also returns home.
 */
package allapps;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import androidx.core.content.ContextCompat;

import app.about.StripPatternView;
import app.about.StripedPatternView;
import app.util.AppSetup;
import app.util.LauncherUtils;
import app.util.PageNavigation;

public final class AppOptionsPopup implements PageNavigation {
    public AppOptionsPopup() {
    }

    /**
     * The parameters are the label shown, the package name and the class name; the last two fetch
     * the cached icon and are passed to the click listeners. Sizes derive from screen width: at
     * 1080 px the margin unit i2 is 27, the card is 900 x 855, and each row is 720 x 128.
     */
    public final RelativeLayout buildAppOptions(String str, String str2, String str3) {
        // Registering as the current dialog lets launcher navigation reach hasPrevious/hasNext
        // below.
        Launcher.instance.currentDialog = this;
        LauncherUtils.setSystemBarColors("D9000000", "D9000000");
        int i = Launcher.instance.screenWidth;
        int i2 = i / 40;
        int i3 = i - (i / 6);
        int i4 = (i3 * 95) / 100;
        float f = (float) i4;
        int i5 = i3 - (i3 / 5);
        int i6 = i3 / 7;
        float f2 = (float) i6;
        RelativeLayout relativeLayout = new RelativeLayout(Launcher.instance);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        relativeLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        relativeLayout.setOnClickListener(new OverlayClickListener());
        StripedPatternView pageTileLayout = new StripedPatternView(Launcher.instance, i3, i4, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i3, i4);
        // Rule 13 (CENTER_IN_PARENT) centres the card on the backdrop.
        layoutParams.addRule(13);
        pageTileLayout.setLayoutParams(layoutParams);
        pageTileLayout.setBackgroundColor(0);
        // The card is clickable, so taps on it are consumed and never reach the backdrop's go-home
        // listener.
        pageTileLayout.setClickable(true);
        ImageView imageView = new ImageView(Launcher.instance);
        int i7 = Launcher.instance.iconWidth;
        // The icon is a square of iconWidth plus one margin unit, centred horizontally two units
        // below the card top.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i2 + i7, i2 + i7);
        layoutParams2.setMargins(0, i2 * 2, 0, 0);
        layoutParams2.addRule(14);
        imageView.setLayoutParams(layoutParams2);
        imageView.setBackgroundColor(0);
        imageView.setImageDrawable(AppSetup.getAppListManager().getCachedIcon(str2, str3));
        pageTileLayout.addView(imageView);
        TextView textView = new TextView(Launcher.instance);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -2);
        int fontSize = Launcher.instance.getFontSize();
        Launcher launcher = Launcher.instance;
        LauncherUtils.setTextStyle(textView, 16, fontSize, launcher.fontColor, launcher.getTypeface(), 1);
        int i8 = Launcher.instance.iconWidth;
        // A top margin of iconWidth + 4 units places the label one unit under the icon, whose
        // bottom sits at iconWidth + 3 units.
        layoutParams3.setMargins(i2, i8 + (i2 * 4), i2, i2);
        textView.setLayoutParams(layoutParams3);
        layoutParams3.addRule(14);
        textView.setText(str);
        textView.setBackgroundColor(0);
        textView.setGravity(17);
        pageTileLayout.addView(textView);
        Launcher launcher2 = Launcher.instance;
        Typeface typeface = launcher2.getTypeface();
        Resources resources = Launcher.instance.getResources();
        String string = resources.getString(R.string.uninstallApp);
        String themeColor = Launcher.instance.getThemeColor();
        int fontSize2 = Launcher.instance.getFontSize();
        LinearLayout uninstallRow = createOptionRow(launcher2, typeface, i2, i3, i5, i6, R.drawable.ic_delete, string, themeColor, fontSize2, Launcher.instance.fontColor);
        // Rows stack upward from the card bottom: with card height 855, row height 128 and unit
        // 27, uninstall sits at 855 - 320 - 108 = 427 and app info at 855 - 192 - 54 = 609,
        // leaving 54 px between them.
        uninstallRow.setY((f - (f2 * 2.5f)) - ((float) (i2 * 4)));
        pageTileLayout.addView(uninstallRow);
        Launcher launcher3 = Launcher.instance;
        Typeface typeface2 = launcher3.getTypeface();
        String string2 = Launcher.instance.getResources().getString(R.string.appInfo);
        String themeColor2 = Launcher.instance.getThemeColor();
        int fontSize3 = Launcher.instance.getFontSize();
        LinearLayout appInfoRow = createOptionRow(launcher3, typeface2, i2, i3, i5, i6, R.drawable.ic_appinfo, string2, themeColor2, fontSize3, Launcher.instance.fontColor);
        appInfoRow.setY((f - (f2 * 1.5f)) - ((float) (i2 * 2)));
        pageTileLayout.addView(appInfoRow);
        // Uninstall receives both the package and class names; app info needs only the package.
        uninstallRow.setOnClickListener(new UninstallClickListener(str2, str3));
        appInfoRow.setOnClickListener(new AppInfoClickListener(str2));
        relativeLayout.addView(pageTileLayout);
        return relativeLayout;
    }

    /**
     * Both navigation directions close the popup and return home; only the returned flag differs.
     */
    @Override // app.util.PageNavigation
    public final boolean hasPrevious() {
        LauncherUtils.resetToHome();
        return false;
    }

    @Override // app.util.PageNavigation
    public final boolean hasNext() {
        LauncherUtils.resetToHome();
        return true;
    }

    /**
     * Builds one horizontal option row: i is the margin unit, i2 the card width, i3 x i4 the row
     * size, i5 the icon drawable, str the caption, str2 the strip colour, and i6 and str3 the font
     * size and colour.
     */
    public final LinearLayout createOptionRow(Context context, Typeface typeface, int i, int i2, int i3, int i4, int i5, String str, String str2, int i6, String str3) {
        StripPatternView appRowLayout = new StripPatternView(context, str2);
        appRowLayout.setLayoutParams(new LinearLayout.LayoutParams(i3, i4));
        appRowLayout.setOrientation(0);
        // Centres the row in the card: (900 / 2) - (720 / 2) = 90 px for the example sizes.
        appRowLayout.setX((float) ((i2 / 2) - (i3 / 2)));
        appRowLayout.setGravity(16);
        appRowLayout.setBackgroundColor(0);
        ImageView imageView = new ImageView(context);
        // The icon is a square one margin unit shorter than the row (128 - 27 = 101), left-padded
        // by the unit and tinted white.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i4 - i, i4 - i);
        layoutParams.addRule(15);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(i5);
        appRowLayout.addView(imageView);
        imageView.setPadding(i, 0, 0, 0);
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.white));
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(-1, i4));
        textView.setText(str);
        // Gravity 19 left-aligns the caption and centres it vertically across the full row height.
        textView.setGravity(19);
        textView.setPadding(i, 0, 0, 0);
        LauncherUtils.setTextStyle(textView, 14, i6, str3, typeface, 1);
        appRowLayout.addView(textView);
        return appRowLayout;
    }
}
