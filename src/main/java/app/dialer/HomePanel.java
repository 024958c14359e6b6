/*
 * Builds a home page and five swipeable side pages entirely in code, sizing every view as a
 * fraction of the screen width, screen height or side margin read from Launcher.instance.
 * createHomePage fills one RelativeLayout with dials, clock, battery and date readouts, a drawer
 * button and up to ten app icons taken from Launcher.instance.appItems. It adds the children in a
 * fixed order, and that order decides which views draw on top. PanelAdapter hands a ViewPager five
 * static fragments; each frames its page with the same six corner and bar pieces, then lays out
 * views it creates or borrows from the shared pageViews holder. Nearly every themed view is
 * registered with Launcher.appData, and the static prefs, pageWidth and pageViews must be set
 * before the fragments that read them build their views.
 */
package app.dialer;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.clockwidget.AppsView;
import app.clockwidget.ArcGaugeView;
import app.clockwidget.BatteryView;
import app.clockwidget.BrightnessView;
import app.clockwidget.ChevronIconView;
import app.clockwidget.ClockView;
import app.clockwidget.DateBatteryView;
import app.clockwidget.MinusIconView;
import app.clockwidget.PlusIconView;
import app.clockwidget.SlantedBarView;
import app.clockwidget.SpinnerRingView;
import app.clockwidget.TrapezoidView;
import app.clockwidget.TriangleView;
import app.db.DatabaseHelper;
import app.dial.ArcRingView;
import app.dial.PinwheelView;
import app.dial.RadialTicksView;
import app.dial2.DialView;
import app.dial2.FanIcon;
import app.dial2.WeatherGaugeView;
import app.icons.CancelIconView;
import app.icons.DoubleChevronIconView;
import app.icons.CircleEndLineView;
import app.icons.ArrowIconView;
import app.icons.CurvedTextView;
import app.icons.VerticalCircleLineView;
import app.music.EqualizerView;
import app.notes.NoteItem;
import app.noteviews.NoteBackButtonView;
import app.about.FrameRelativeLayout;
import app.quotes.NextArrowView;
import app.quotes.PreviousArrowView;
import app.quotes.QuoteHeadingView;
import app.quotes.QuoteMarkView;
import app.rings.InnerRingView;
import app.rings.OuterRingView;
import app.util.AppInfo;
import app.util.AppPreferences;
import app.util.ComponentHolder;
import app.util.EventHub;
import app.util.LauncherState;
import app.util.LauncherUtils;
import app.util.ThemeDefaults;
import launcher.ui.shapes.CircleBadgeView;
import launcher.ui.shapes.CircleOutlineView;
import launcher.ui.shapes.HexagonBadgeView;
import model.AppNode;
import com.google.android.material.tabs.TabLayout;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.customkeyboard.CustomKeyboard;
import com.alvaria.striplauncher4.customkeyboard.CustomKeyboardView1;
import com.alvaria.striplauncher4.customkeyboard.CustomKeyboardView2;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.ArrayList;
import java.util.List;
import app.util.DrawMath;
import app.util.ViewSteps;

/**
 * Extends ThemeDefaults. An instance holds the home page root and a few window handles. The static
 * fields are what the nested static fragments share, because those fragments have no reference to
 * a panel instance.
 */
public final class HomePanel extends ThemeDefaults {

    /**
     * Holds the notes, quotes and music view groups that the fragments reuse across rebuilds. It
     * is read but never assigned in this class, so it must be set before the notes, quotes or
     * music page creates its view.
     */
    public static ComponentHolder pageViews;
    /**
     * Width used by every fragment for its root and its frame pieces. It is not assigned in this
     * class; while it is still zero, every size the fragments derive from it is zero too.
     */
    public static int pageWidth;
    /**
     * Static, so each HomePanel construction replaces the preferences that later pages read, such
     * as the quote index, the animation flag and the settings views' prefs argument.
     */
    public static AppPreferences prefs;
    public RelativeLayout pageLayout;
    /**
     * Read once in createHomePage from LauncherUtils.getScreenBrightness and truncated to int;
     * nothing in this class updates it afterwards.
     */
    public int screenBrightness;
    /**
     * The resolver and window are captured in createHomePage and stay null until that method
     * reaches them.
     */
    public ContentResolver contentResolver;
    public Window window;
    public TabLayout tabStrip;
    public RelativeLayout tabHolder;
    public ViewPager pager;
    /**
     * Height of the central dial area, 45 percent of screen height; 900 on a 2000-pixel screen.
     * The dial helpers take their sizes from halves and quarters of it.
     */
    public int pageHeight;
    /**
     * The brightness dial created by addCenterDial; the same object is also stored in
     * Launcher.appData.quoteManager.
     */
    public BrightnessView centerView;
    public final Context context;
    public final Activity activity;

    /**
     * Stores the context and activity and publishes pref through the static prefs field. It then
     * writes fixed values for the app name, icon pack and icon colour keys. These writes run on
     * every construction, so any value stored earlier under those keys is replaced.
     */
    public HomePanel(Context context, Activity activity, AppPreferences pref) {
        this.context = context;
        this.activity = activity;
        prefs = pref;

        String dbName = DatabaseHelper.dbName;

        pref.putString(R.string.pref_key__app_name, context.getString(R.string.app_name));
        pref.setIconPackXmlName("white_appfilter");
        // Both colour flags are switched on and both icon colour keys get the same six-digit hex
        // string, so the two icon styles receive identical colour settings.
        pref.putBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        pref.putBoolean(R.string.pref_key__is_color_set_on_line_icon, true);
        pref.putString(R.string.pref_key__line_icon_color, "ffffff");
        pref.putString(R.string.pref_key__white_icon_color, "ffffff");
    }

    /**
     * Builds and returns the page root: full screen width by parent height. Helpers run in a fixed
     * order and each appends to the root, so later children draw above earlier ones; the triangle
     * is lowest and the arc gauge with its icons is on top. Launcher.instance must already exist,
     * since its screenWidth, screenHeight and sideMargin drive every size below.
     */
    public final RelativeLayout createHomePage() {
        pageLayout = new RelativeLayout(context);
        int screenWidth = Launcher.instance.screenWidth;
        pageLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The theme colour goes to both custom keyboard view classes through static calls, before
        // any view on this page is built.
        CustomKeyboardView1.setColor(Launcher.instance.getThemeColor());
        CustomKeyboardView2.setColor(Launcher.instance.getThemeColor());

        // Triangle
        Launcher instance = Launcher.instance;
        // On a 1080-pixel screen with a 10-pixel margin, width is 720 + 10 = 730 and height 182.
        // The triangle is height / 5 = 36 pixels tall, pinned to the bottom right.
        int width = instance.screenWidth * 2 / 3 + instance.sideMargin;
        int height = width / 4;
        // Must be set before the dial helpers below run, since each one receives it as an
        // argument.
        pageHeight = instance.screenHeight * 45 / 100;
        TriangleView triangleView = new TriangleView(context, width, height / 5, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams triParams = new RelativeLayout.LayoutParams(width, height / 5);
        triParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        triParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        triangleView.setLayoutParams(triParams);
        triangleView.setBackgroundColor(Color.TRANSPARENT);
        pageLayout.addView(triangleView);
        Launcher.appData.addObserver(triangleView);
        // These three are captured before addSideDials hands this panel to the brightness
        // listeners, so the fields are filled by the time those listeners exist.
        screenBrightness = (int) LauncherUtils.getScreenBrightness();
        contentResolver = context.getContentResolver();
        window = activity.getWindow();
        addCenterDial(pageLayout, pageHeight);
        addInnerDial(pageLayout, pageHeight);
        addSideDials(pageLayout, pageHeight);
        addClockView(pageLayout);
        addBatteryView(pageLayout);
        addDateBatteryView(pageLayout);
        addDrawerViews(pageLayout);
        addAppsView(pageLayout);
        addDockIcons(pageLayout);
        addFlowerIcons(pageLayout);
        addArcGauge(pageLayout, pageHeight);
        return pageLayout;
    }

    /**
     * Adds a brightness dial half of pageHeight square, centred in the page and then moved up and
     * left by a quarter of pageHeight. With pageHeight 900 the dial is 450 pixels and -(450) / 2
     * gives -225 on both axes. That value is computed in integers before widening to float.
     */
    private void addCenterDial(RelativeLayout pageLayout, int pageHeight) {
        centerView = new BrightnessView(context, pageHeight / 2, pageHeight / 2, Launcher.instance.getThemeColor(), Launcher.instance.getTypeface());
        RelativeLayout.LayoutParams centerViewLayoutParams = new RelativeLayout.LayoutParams(pageHeight / 2, pageHeight / 2);
        centerViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerView.setLayoutParams(centerViewLayoutParams);
        float centerOffset = -(pageHeight / 2) / 2;
        centerView.setX(centerOffset);
        centerView.setY(centerOffset);
        centerView.setBackgroundColor(Color.TRANSPARENT);
        // Publishing the dial in appData.quoteManager lets other code reach it; a second call of
        // this method overwrites the slot with the new dial.
        Launcher.appData.quoteManager = centerView;
        pageLayout.addView(centerView);
    }

    /**
     * Builds a centred container a twentieth of pageHeight larger than the dial and puts the outer
     * ring in it. The inner ring and the spinner go inside the outer ring view, not the container.
     * With pageHeight 900 the container is 45 + 450 = 495 pixels and the ring 450, leaving a band
     * of about 22 pixels on each side.
     */
    private void addInnerDial(RelativeLayout pageLayout, int pageHeight) {
        // Outer ring holding the inner ring and the spinner
        RelativeLayout outerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams outerLayoutParams = new RelativeLayout.LayoutParams(pageHeight / 20 + (pageHeight / 2), pageHeight / 20 + (pageHeight / 2));
        outerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        outerLayout.setLayoutParams(outerLayoutParams);
        outerLayout.setBackgroundColor(Color.TRANSPARENT);

        // Same size as the brightness dial but left at the page centre, whereas the brightness
        // dial is shifted up and left by a quarter of pageHeight.
        OuterRingView outerRingView = new OuterRingView(context, Launcher.instance.getThemeColor(), (pageHeight / 2), (pageHeight / 2));
        RelativeLayout.LayoutParams outerRingViewLayoutParams = new RelativeLayout.LayoutParams((pageHeight / 2), (pageHeight / 2));
        outerRingViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        outerRingView.setLayoutParams(outerRingViewLayoutParams);
        outerRingView.setBackgroundColor(Color.TRANSPARENT);
        outerLayout.addView(outerRingView);

        // Inner Dial
        int sideMargin = Launcher.instance.sideMargin;
        // Half of pageHeight less two margins wide and a quarter less one margin tall, so 430 by
        // 215 for pageHeight 900 and a 10-pixel margin. After centring it is moved one margin
        // right and one margin down.
        InnerRingView innerRingView = new InnerRingView(context, (pageHeight / 2) - (sideMargin * 2), (pageHeight / 4) - sideMargin, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams innerRingViewLayoutParams = new RelativeLayout.LayoutParams((pageHeight / 2) - (sideMargin * 2), (pageHeight / 4) - sideMargin);
        innerRingViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        innerRingView.setLayoutParams(innerRingViewLayoutParams);
        innerRingView.setX(sideMargin);
        innerRingView.setY(sideMargin);
        innerRingView.setBackgroundColor(Color.TRANSPARENT);
        outerRingView.addView(innerRingView);
        Launcher.appData.addObserver(innerRingView);

        // The animation flag is true when no preference is stored. The spinner gets it together
        // with a quarter of pageHeight, 225 for 900.
        boolean animationOn = prefs.getBoolean(R.string.pref_key__animation_status, true);
        SpinnerRingView spinnerRingView = new SpinnerRingView(context, (pageHeight / 2), (pageHeight / 2), Launcher.instance.getThemeColor(), animationOn, (pageHeight / 4));
        RelativeLayout.LayoutParams spinnerRingViewLayoutParams = new RelativeLayout.LayoutParams((pageHeight / 2), (pageHeight / 2));
        spinnerRingViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        spinnerRingView.setLayoutParams(spinnerRingViewLayoutParams);
        spinnerRingView.setBackgroundColor(Color.TRANSPARENT);

        // Added after the inner ring, so inside the outer ring view the spinner draws above it.
        outerRingView.addView(spinnerRingView);
        Launcher.appData.addObserver(spinnerRingView);
        // The spinner also goes into appData.updateObservers, which is created on first use. Every
        // call of this method appends another entry, so building the page twice leaves both
        // spinners listed.
        EventHub eventHub = Launcher.appData;
        if (eventHub.updateObservers == null) {
            eventHub.updateObservers = new ArrayList<>();
        }
        eventHub.updateObservers.add(spinnerRingView);
        pageLayout.addView(outerLayout);
    }

    /**
     * Places a plus dial and a minus dial, each half of pageHeight square and centred, then pushed
     * diagonally in opposite directions. With pageHeight 900 the plus dial moves +225, -225 and
     * the minus dial -225, +225. Each dial gets a small transparent child that carries the click
     * listener set here.
     */
    private void addSideDials(RelativeLayout pageLayout, int pageHeight) {
        PlusIconView plusIconView = new PlusIconView(context, (pageHeight / 2), (pageHeight / 2), Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams plusIconViewLayoutParams = new RelativeLayout.LayoutParams((pageHeight / 2), (pageHeight / 2));
        plusIconViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        plusIconView.setLayoutParams(plusIconViewLayoutParams);
        plusIconView.setX((pageHeight / 2) / 2);
        plusIconView.setY(-(pageHeight / 2) / 2);
        plusIconView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.appData.addObserver(plusIconView);

        // Touch area over the plus sign
        RelativeLayout plusCoverLayout = new RelativeLayout(context);
        // For a 450-pixel dial the plus touch area is 112 by 90, placed 37 pixels in and 112 down
        // from the dial's top-left. Integer division makes 450 / 12 equal 37.
        RelativeLayout.LayoutParams plusCoverLayoutParams = new RelativeLayout.LayoutParams((pageHeight / 2) / 4, (pageHeight / 2) / 5);
        plusCoverLayout.setLayoutParams(plusCoverLayoutParams);
        plusCoverLayout.setBackgroundColor(Color.TRANSPARENT);
        plusCoverLayout.setX((pageHeight / 2) / 12);
        plusCoverLayout.setY(((pageHeight / 2) / 4));
        plusIconView.addView(plusCoverLayout);
        plusCoverLayout.setOnClickListener(new BrightnessUpListener(this, context));
        pageLayout.addView(plusIconView);

        MinusIconView minusIconView = new MinusIconView(context, (pageHeight / 2), (pageHeight / 2), Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams minusIconViewLayoutParams = new RelativeLayout.LayoutParams((pageHeight / 2), (pageHeight / 2));
        minusIconViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        minusIconView.setLayoutParams(minusIconViewLayoutParams);
        minusIconView.setX(-(pageHeight / 2) / 2);
        minusIconView.setY((pageHeight / 2) / 2);
        minusIconView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.appData.addObserver(minusIconView);

        // Touch area over the minus sign
        RelativeLayout minusCoverLayout = new RelativeLayout(context);
        // The minus area swaps the plus area's size and offsets: 90 wide and 112 tall, at x 112
        // and y 37. Its listener receives the same arguments as the plus area's.
        RelativeLayout.LayoutParams minusCoverLayoutParams = new RelativeLayout.LayoutParams((pageHeight / 2) / 5, (pageHeight / 2) / 4);
        minusCoverLayout.setLayoutParams(minusCoverLayoutParams);
        minusCoverLayout.setBackgroundColor(Color.TRANSPARENT);
        minusCoverLayout.setY((pageHeight / 2) / 12);
        minusCoverLayout.setX(((pageHeight / 2) / 4));
        minusIconView.addView(minusCoverLayout);
        minusCoverLayout.setOnClickListener(new BrightnessDownListener(this, context));
        pageLayout.addView(minusIconView);
    }

    /**
     * Clock strip at the top right, two fifths of the width by an eighth; 432 by 135 on a
     * 1080-pixel screen. It is stored as appData.weatherManager.
     */
    private void addClockView(RelativeLayout pageLayout) {
        ClockView clockView = new ClockView(context, Launcher.instance.screenWidth * 2 / 5, Launcher.instance.screenWidth / 8, Launcher.instance.getThemeColor(), Launcher.instance.getTypeface());
        RelativeLayout.LayoutParams clockViewLayoutParams = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth * 2 / 5, Launcher.instance.screenWidth / 8);
        clockViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clockView.setLayoutParams(clockViewLayoutParams);
        clockView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.appData.weatherManager = clockView;
        pageLayout.addView(clockView);
    }

    /**
     * Seven tenths of the width by a twelfth, 756 by 90 on a 1080-pixel screen. It has no
     * alignment rule, so it sits at the top left, and it is stored as appData.musicManager.
     */
    private void addBatteryView(RelativeLayout pageLayout) {
        BatteryView batteryView = new BatteryView(context, Launcher.instance.screenWidth * 7 / 10, Launcher.instance.screenWidth / 12, Launcher.instance.getThemeColor(), Launcher.instance.getTypeface());
        batteryView.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth * 7 / 10, Launcher.instance.screenWidth / 12));
        batteryView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.appData.musicManager = batteryView;
        pageLayout.addView(batteryView);
    }

    private void addDateBatteryView(RelativeLayout pageLayout) {
        DateBatteryView dateBatteryView = new DateBatteryView(context, Launcher.instance.screenWidth / 2, Launcher.instance.screenWidth / 5, Launcher.instance.getThemeColor(), Launcher.instance.getTypeface());
        dateBatteryView.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth / 2, Launcher.instance.screenWidth / 5));
        // y is width / 12 less twice (width / 12) / 20. On 1080 pixels that is 90 - 4 * 2 = 82, so
        // the date view overlaps the 90-pixel battery strip by 8 pixels.
        dateBatteryView.setY(Launcher.instance.screenWidth / 12 - Launcher.instance.screenWidth / 12 / 20 * 2);
        dateBatteryView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.appData.calendarManager = dateBatteryView;
        pageLayout.addView(dateBatteryView);
    }

    /**
     * Builds a corner marker at the bottom left: a horizontal bar two fifths wide and a vertical
     * trapezoid two fifths tall, both lifted by a tenth of screen width, with a chevron button
     * beside the trapezoid. On 1080 pixels the bar is 432 by 27 and the trapezoid 27 by 432, both
     * raised 108. That lift equals the height of the apps strip added next, so both sit directly
     * above it.
     */
    private void addDrawerViews(RelativeLayout pageLayout) {
        // Bottom Bar
        SlantedBarView bottomBar = new SlantedBarView(context, Launcher.instance.screenWidth * 2 / 5, Launcher.instance.screenWidth / 40, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams bottomBarLayoutparams = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth * 2 / 5, Launcher.instance.screenWidth / 40);
        bottomBarLayoutparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bottomBarLayoutparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomBar.setLayoutParams(bottomBarLayoutparams);
        bottomBar.setY(-Launcher.instance.screenWidth / 10);
        bottomBar.setBackgroundColor(Color.TRANSPARENT);
        pageLayout.addView(bottomBar);
        Launcher.appData.addObserver(bottomBar);

        // Drawer
        TrapezoidView drawerView = new TrapezoidView(context, Launcher.instance.screenWidth / 40, Launcher.instance.screenWidth * 2 / 5, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams drawerViewLayoutParams = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth / 40, Launcher.instance.screenWidth * 2 / 5);
        drawerViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        drawerViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        drawerView.setLayoutParams(drawerViewLayoutParams);
        drawerView.setBackgroundColor(Color.TRANSPARENT);
        drawerView.setY(-Launcher.instance.screenWidth / 10);
        pageLayout.addView(drawerView);
        Launcher.appData.addObserver(drawerView);

        // Drawer Arrow
        ChevronIconView downArrow = new ChevronIconView(context, Launcher.instance.screenWidth / 6, Launcher.instance.screenWidth / 6, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams downArrowLayoutParams = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth / 6, Launcher.instance.screenWidth / 6);
        downArrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        downArrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        downArrow.setLayoutParams(downArrowLayoutParams);

        // The chevron starts one trapezoid width, screen / 40, from the left edge and shares the
        // bar's lift, so it begins where the trapezoid ends.
        downArrow.setX(Launcher.instance.screenWidth / 40);
        downArrow.setY(-Launcher.instance.screenWidth / 10);
        downArrow.setBackgroundColor(Color.TRANSPARENT);
        pageLayout.addView(downArrow);
        Launcher.appData.addObserver(downArrow);

        // The gear fills the chevron's square and is inset by three side margins on every edge, so
        // the drawable shrinks as sideMargin grows.
        int settingsMargin = Launcher.instance.sideMargin * 3;
        ImageView settings = new ImageView(context);
        RelativeLayout.LayoutParams settingsLayoutParams = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth / 6, Launcher.instance.screenWidth / 6);
        settingsLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        settings.setLayoutParams(settingsLayoutParams);
        settings.setBackgroundColor(Color.TRANSPARENT);
        settings.setPadding(settingsMargin, settingsMargin, settingsMargin, settingsMargin);
        downArrow.addView(settings);
        settings.setImageResource(R.drawable.settings);
        LauncherUtils.addWord(settings, R.string.settings);
        // The listener is set on the chevron, the gear's parent, rather than on the gear image.
        downArrow.setOnClickListener(new FirstMenuListener());
    }

    /**
     * Apps strip at the bottom left, two fifths of the width by a tenth, 432 by 108 on 1080
     * pixels. It is added after the drawer views, so it draws above them, and its click listener
     * receives this panel.
     */
    private void addAppsView(RelativeLayout pageLayout) {
        // Apps
        AppsView appsView = new AppsView(context, Launcher.instance.screenWidth * 2 / 5, Launcher.instance.screenWidth / 10, Launcher.instance.getThemeColor(), Launcher.instance.getTypeface());
        RelativeLayout.LayoutParams appsViewLayoutParams = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth * 2 / 5, Launcher.instance.screenWidth / 10);
        appsViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        appsViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        appsView.setLayoutParams(appsViewLayoutParams);
        appsView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.appData.addObserver(appsView);
        appsView.setOnClickListener(new ResetPageListener(this));
        pageLayout.addView(appsView);
    }

    /**
     * Puts app items 0 to 3 in a bottom row occupying the right four of seven equal slots. Slot n,
     * counted from zero, starts at n * size + (n + 1) * margin. On 1080 pixels the margin is 21
     * and the size (1080 - 168) / 7 = 130, so slots 3 to 6 start at 474, 625, 776 and 927 and the
     * last ends at 1057. An icon is created only when LauncherUtils.isValidIndex accepts its
     * index, so a short list leaves later slots empty.
     */
    private void addDockIcons(RelativeLayout pageLayout) {
        List<AppNode> appList = Launcher.instance.appItems;
        int screenWidth = Launcher.instance.screenWidth;

        int leftMargin = screenWidth * 2 / 100;
        int[] dockButtonPosition = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};
        int appIconSize = (screenWidth - leftMargin * 8) / 7;
        // Icons are square: the height works out equal to appIconSize.
        int appIconHeight = appIconSize * 100 / 100;
        // The same negative y, three side margins, goes to every dock icon along with the bottom
        // alignment rule.
        int dockTopPadding = -Launcher.instance.sideMargin * 3;

        // The first dock item uses 65 as its image percent and the other three use 70; apart from
        // x, that is the only difference between the four configs.
        AppInfo appInfo = createItemConfig(appIconSize, appIconHeight, appIconSize * 3 + leftMargin * 4, dockTopPadding, dockButtonPosition, 65);
        if (LauncherUtils.isValidIndex(appList, 0)) {
            View view = LauncherUtils.createAppIcon(appList, 0, appInfo);
            pageLayout.addView(view);
        }

        appInfo = createItemConfig(appIconSize, appIconHeight, appIconSize * 4 + leftMargin * 5, dockTopPadding, dockButtonPosition, 70);
        if (LauncherUtils.isValidIndex(appList, 1)) {
            View view = LauncherUtils.createAppIcon(appList, 1, appInfo);
            pageLayout.addView(view);
        }

        appInfo = createItemConfig(appIconSize, appIconHeight, appIconSize * 5 + leftMargin * 6, dockTopPadding, dockButtonPosition, 70);
        if (LauncherUtils.isValidIndex(appList, 2)) {
            View view = LauncherUtils.createAppIcon(appList, 2, appInfo);
            pageLayout.addView(view);
        }

        appInfo = createItemConfig(appIconSize, appIconHeight, appIconSize * 6 + leftMargin * 7, dockTopPadding, dockButtonPosition, 70);
        if (LauncherUtils.isValidIndex(appList, 3)) {
            View view = LauncherUtils.createAppIcon(appList, 3, appInfo);
            pageLayout.addView(view);
        }
    }

    /**
     * Groups app items 7, 8 and 9 in a container aligned to the right edge, moved left by 8
     * percent of screen width and down by 10 percent of screen height. On a 1080 by 2000 screen
     * the side is 248, the container is 248 + margin wide and 327 + margin tall, and it is offset
     * by -86 and 200. Each icon is 57 percent of the side, 141 pixels.
     */
    private void addFlowerIcons(RelativeLayout pageLayout) {
        // Flowers
        int flowerIconSide = Launcher.instance.screenWidth * 23 / 100;

        int origin = flowerIconSide * 132 / 100;

        int baseLeftOffset = -(Launcher.instance.screenWidth * 8 / 100);
        int bottomPadding = (Launcher.instance.screenHeight * 10 / 100);
        int leftMargin = Launcher.instance.sideMargin;

        RelativeLayout flowerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams flowerLayoutParams = new RelativeLayout.LayoutParams(flowerIconSide + leftMargin, origin + leftMargin);
        flowerLayout.setLayoutParams(flowerLayoutParams);
        // The rule is added after the params are attached. It still applies because the view holds
        // this same params object and the rule is set before the first layout pass.
        flowerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        flowerLayout.setBackgroundColor(Color.TRANSPARENT);
        flowerLayout.setX(baseLeftOffset);
        flowerLayout.setY(bottomPadding);

        int iconSide = flowerIconSide * 57 / 100;
        int rightMargin = 0;
        // For a 248 side these are 69 and 62 pixels. The second icon has no alignment rule and y
        // 69. The third is aligned bottom-right with y -62. The first is aligned right with y 0.
        int secondAppIconPadding = (flowerIconSide * 28 / 100);
        int thirdAppIconPadding = (flowerIconSide * 25 / 100);

        AppInfo appInfo = createItemConfig(iconSide, iconSide, rightMargin, 0, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT}, 65);
        if (LauncherUtils.isValidIndex(Launcher.instance.appItems, 7))
            flowerLayout.addView(LauncherUtils.createAppIcon(Launcher.instance.appItems, 7, appInfo));

        appInfo = createItemConfig(iconSide, iconSide, rightMargin, secondAppIconPadding, new int[]{}, 65);
        if (LauncherUtils.isValidIndex(Launcher.instance.appItems, 8))
            flowerLayout.addView(LauncherUtils.createAppIcon(Launcher.instance.appItems, 8, appInfo));

        appInfo = createItemConfig(iconSide, iconSide, rightMargin, -thirdAppIconPadding, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT}, 65);
        if (LauncherUtils.isValidIndex(Launcher.instance.appItems, 9))
            flowerLayout.addView(LauncherUtils.createAppIcon(Launcher.instance.appItems, 9, appInfo));

        pageLayout.addView(flowerLayout);
    }

    /**
     * Centres an arc gauge on the page, pushed right and down by gaugeSpan / 12, and hangs app
     * items 4, 5 and 6 on it at 70, 18 and 45 degrees. With pageHeight 900 the base is 450, the
     * gauge 3150 / 6 = 525 pixels square, and the shift 262 on each axis.
     */
    private void addArcGauge(RelativeLayout pageLayout, int pageHeight) {
        // Arc gauge with app icons placed along it
        int gaugeRadius = pageHeight / 2;
        int gaugeMargin = gaugeRadius / 40;
        // 94 percent of the base, 423 for 450. The product and division are done in integers
        // before widening, so the fraction is dropped first.
        float iconRadius = gaugeRadius * 94 / 100;
        int iconSize = DrawMath.mulDivAdd(gaugeRadius, 2, 7, gaugeMargin);
        int gaugeSpan = gaugeRadius * 7;
        int gaugeSize = gaugeSpan / 6;

        ArcGaugeView arcGaugeView = new ArcGaugeView(context, gaugeSize, gaugeSize, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams arcGaugeViewLayoutParams = new RelativeLayout.LayoutParams(gaugeSize, gaugeSize);
        arcGaugeViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        arcGaugeView.setLayoutParams(arcGaugeViewLayoutParams);
        float gaugeOffset = gaugeSpan / 12;
        arcGaugeView.setX(gaugeOffset);
        arcGaugeView.setY(gaugeOffset);
        arcGaugeView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.appData.addObserver(arcGaugeView);

        double radius = iconRadius;
        int[] centerRule = new int[]{RelativeLayout.CENTER_IN_PARENT};
        // Each icon container is moved up and left from its computed point by a seventh of the
        // base, 64 pixels for 450.
        int iconOffset = gaugeRadius / 7;

        // x comes from DrawMath.offsetX and y from GeometryHelper.scaledSineDegrees, each given
        // the angle in degrees and the 423 radius. Both results are truncated to int before
        // iconOffset is subtracted.
        int x70 = (int) DrawMath.offsetX(70.0, radius);
        int y70 = (int) GeometryHelper.scaledSineDegrees(70.0, radius);
        // The containers are children of the gauge view, so their x and y are measured from the
        // gauge's top-left. The gauge is added to the page only after all three are attached.
        RelativeLayout flowerLayout2 = addFlowerView(arcGaugeView, iconSize, x70 - iconOffset, y70 - iconOffset);
        AppInfo appInfo = createItemConfig(iconSize, iconSize, 0, 0, centerRule, 60);
        if (LauncherUtils.isValidIndex(Launcher.instance.appItems, 4)) {
            flowerLayout2.addView(LauncherUtils.createAppIcon(Launcher.instance.appItems, 4, appInfo));
        }

        int x18 = (int) DrawMath.offsetX(18.0, radius);
        int y18 = (int) GeometryHelper.scaledSineDegrees(18.0, radius);
        RelativeLayout flowerLayout3 = addFlowerView(arcGaugeView, iconSize, x18 - iconOffset, y18 - iconOffset);
        appInfo = createItemConfig(iconSize, iconSize, 0, 0, centerRule, 60);
        if (LauncherUtils.isValidIndex(Launcher.instance.appItems, 5)) {
            flowerLayout3.addView(LauncherUtils.createAppIcon(Launcher.instance.appItems, 5, appInfo));
        }

        int x45 = (int) DrawMath.offsetX(45.0, radius);
        int y45 = (int) GeometryHelper.scaledSineDegrees(45.0, radius);
        RelativeLayout flowerLayout4 = addFlowerView(arcGaugeView, iconSize, x45 - iconOffset, y45 - iconOffset);
        appInfo = createItemConfig(iconSize, iconSize, 0, 0, centerRule, 60);
        if (LauncherUtils.isValidIndex(Launcher.instance.appItems, 6)) {
            flowerLayout4.addView(LauncherUtils.createAppIcon(Launcher.instance.appItems, 6, appInfo));
        }

        pageLayout.addView(arcGaugeView);
    }

    /**
     * Creates a transparent square container of the given size at x, y inside parentLayout. It is
     * attached before being returned, so the caller only has to add the icon.
     */
    private RelativeLayout addFlowerView(RelativeLayout parentLayout, int size, int x, int y) {
        RelativeLayout appIconLayout = new RelativeLayout(context);
        appIconLayout.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        appIconLayout.setX(x);
        appIconLayout.setY(y);
        appIconLayout.setBackgroundColor(Color.TRANSPARENT);
        appIconLayout.setRotation(0);
        parentLayout.addView(appIconLayout);

        return appIconLayout;
    }

    /**
     * Adds a hexagon badge centred in parentLayout and registers it with Launcher.appData. The
     * badge view receives both dimensions, while its layout box uses circleWidth for width and
     * height alike.
     */
    public final void addTabBackground(Context context, int circleWidth, int circleHeight, String circleColor, RelativeLayout parentLayout) {
        HexagonBadgeView circleView = new HexagonBadgeView(context, circleWidth, circleHeight, circleColor);
        RelativeLayout.LayoutParams circleViewLayoutParams = new RelativeLayout.LayoutParams(circleWidth, circleWidth);
        circleView.setLayoutParams(circleViewLayoutParams);
        circleViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        circleView.setBackgroundColor(Color.TRANSPARENT);

        parentLayout.addView(circleView);

        Launcher.appData.addObserver(circleView);
    }

    /**
     * Packs one icon's geometry and style into a new AppInfo for LauncherUtils.createAppIcon. The
     * caller supplies size, position, alignment rules and image percent. This method fills in the
     * 95 percent icon box, sideMargin padding, font size, typeface, theme accent and a fixed label
     * colour. Labels are off, while click and long click are on. The rules array is stored by
     * reference, so a caller that changes it afterwards changes this config too.
     */
    public final AppInfo createItemConfig(int width, int height, int x, int y, int[] alignmentRules, int iconPercent) {
        AppInfo appInfo = new AppInfo();
        appInfo.width = width;
        appInfo.height = height;
        Launcher instance = Launcher.instance;
        appInfo.padding = instance.sideMargin;
        appInfo.iconWidthPercent = 95;
        appInfo.iconHeightPercent = 95;
        appInfo.imageWidthPercent = iconPercent;
        appInfo.imageHeightPercent = iconPercent;
        appInfo.fontSize = instance.getFontSize();
        appInfo.fontColor = "FFFFFF";
        appInfo.typeface = Launcher.instance.getTypeface();
        appInfo.accentColor = Launcher.instance.getThemeColor();
        appInfo.showLabel = false;
        appInfo.x = x;
        appInfo.y = y;
        appInfo.rules = alignmentRules;
        appInfo.clickable = true;
        appInfo.longClickable = true;
        return appInfo;
    }

    /**
     * Supplies the five side pages to a ViewPager. FragmentPagerAdapter calls getItem only when no
     * fragment exists yet for a position, so a page's fragment is created once and then reused.
     */
    public static final class PanelAdapter extends FragmentPagerAdapter {

        public PanelAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            // Fixed page count; it has to match getItem, which names positions 0 to 3 and sends
            // everything else to notes.
            return 5;
        }

        @Override
        public final Fragment getItem(int position) {
            // Order is music, settings, dialer, quotes, notes. The default branch covers position
            // 4, and any other position would also yield a NotesFragment.
            switch (position) {
                case 0:
                    return new MusicFragment();
                case 1:
                    return new SettingsFragment();
                case 2:
                    return new DialerFragment();
                case 3:
                    return new QuotesFragment();
                default:
                    return new NotesFragment();
            }
        }
    }

    /**
     * Notes page. It frames the page, then reuses the notes view groups from pageViews, resizing
     * them and clearing several before refilling them each time the view is built. The start
     * button or the notes list is then shown depending on whether any notes exist.
     */
    public static class NotesFragment extends Fragment {
        public Context context;
        public int pageWidth;
        public int pageHeight;
        /**
         * Created only on API 24 or later. Every use below sits behind the same check, so on older
         * systems it stays null and is never touched.
         */
        public CustomKeyboard mCustomKeyboard;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The width comes from the static HomePanel field, and the height is the full screen
            // height whatever the pager's own height.
            pageWidth = HomePanel.pageWidth;
            pageHeight = Launcher.instance.screenHeight;
            String colorHex = Launcher.instance.getThemeColor();
            context = requireContext();
            Typeface typeface = Launcher.instance.getTypeface();
            FragmentActivity activity = requireActivity();

            if (LauncherUtils.isApi24OrLater()) {
                mCustomKeyboard = new CustomKeyboard(activity, context, R.xml.qwerty_layout);
            }

            RelativeLayout mainLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(pageWidth, pageHeight);
            mainLayout.setLayoutParams(mainLayoutParams);

            // Frame pieces: a corner, a horizontal bar and a vertical bar, each once at the top
            // (position 0) and once at the bottom (position 2). The helpers treat any position
            // above 1 as bottom.
            mainLayout.addView(createCornerPiece(context, pageWidth, colorHex, 0));
            mainLayout.addView(createHorizontalBar(context, pageWidth, colorHex, 0));
            mainLayout.addView(createCornerPiece(context, pageWidth, colorHex, 2));
            mainLayout.addView(createHorizontalBar(context, pageWidth, colorHex, 2));
            mainLayout.addView(createVerticalBar(context, pageWidth, colorHex, 0));
            mainLayout.addView(createVerticalBar(context, pageWidth, colorHex, 2));

            // The notes view is a shared object that may still sit in the tree from an earlier
            // build. A view can have only one parent, and addView throws IllegalStateException for
            // a view that already has one, so it is detached first.
            View notesFullScreenView = pageViews.notesLayout.getNotesFullScreenBV();
            notesFullScreenView.setLayoutParams(new RelativeLayout.LayoutParams(pageWidth, pageHeight));
            if (pageViews.notesLayout.getNotesFullScreenBV().getParent() != null) {
                ((ViewGroup) pageViews.notesLayout.getNotesFullScreenBV().getParent()).removeView(pageViews.notesLayout.getNotesFullScreenBV());
            }
            mainLayout.addView(notesFullScreenView);

            // The start button is 40 percent of the width square and centred. Its old children are
            // dropped and replaced by a vertical column with the add-note text above a badge a
            // tenth of the width; that is 360 and 90 pixels for a 900-pixel page.
            int buttonSize = pageWidth * 40 / 100;
            RelativeLayout parentLayout = pageViews.notesLayout.getAddNoteStartButtonBV();
            RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            parentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            parentLayout.setLayoutParams(parentLayoutParams);
            parentLayout.removeAllViews();
            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-1, -1);
            linearLayout.setLayoutParams(linearLayoutParams);
            linearLayout.setGravity(Gravity.CENTER);
            int sideMargin = Launcher.instance.sideMargin;
            linearLayout.setPadding(sideMargin, sideMargin, sideMargin, sideMargin);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            parentLayout.addView(linearLayout);
            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(textViewParams);
            textView.setPadding(5, Launcher.instance.sideMargin, 5, 5);
            ViewSteps.setTextRes(context, R.string.addnote, textView);
            int fontSize = Launcher.instance.getFontSize();
            LauncherUtils.setTextStyle(textView, 20, fontSize, Launcher.instance.fontColor, Launcher.instance.getTypeface(), 1);
            linearLayout.addView(textView);
            RelativeLayout smallParentLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams smallParentLayoutParams = new RelativeLayout.LayoutParams(pageWidth * 10 / 100, pageWidth * 10 / 100);
            smallParentLayout.setLayoutParams(smallParentLayoutParams);
            // The badge below reuses smallParentLayoutParams, so the badge and its container share
            // one params object and a change to it affects both.
            smallParentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            linearLayout.addView(smallParentLayout);

            CircleBadgeView addNoteBadgeView = new CircleBadgeView(context, pageWidth * 10 / 100, pageWidth * 10 / 100, Launcher.instance.getThemeColor());
            addNoteBadgeView.setLayoutParams(smallParentLayoutParams);
            addNoteBadgeView.setBackgroundColor(Color.TRANSPARENT);
            smallParentLayout.addView(addNoteBadgeView);
            Launcher.appData.addObserver(addNoteBadgeView);

            ImageView addImageView = new ImageView(context);
            RelativeLayout.LayoutParams addImageParams = new RelativeLayout.LayoutParams(pageWidth * 10 / 100, pageWidth * 10 / 100);
            addImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            addImageView.setLayoutParams(addImageParams);
            addImageView.setImageResource(R.drawable.add);
            int addImagePadding = Launcher.instance.sideMargin;
            addImageView.setPadding(addImagePadding, addImagePadding, addImagePadding, addImagePadding);
            addNoteBadgeView.addView(addImageView);

            // The add-note dialog uses a tenth of screen height as its unit, 200 on a 2000-pixel
            // screen. The back bar is pageWidth less one unit wide, the save button one unit
            // square, the title one unit tall at y one unit, and the description starts two units
            // down.
            int addNoteDialogHeight = Launcher.instance.screenHeight / 10;
            RelativeLayout addNotesLayout = pageViews.notesLayout.getAddNotesDialogBV();
            RelativeLayout.LayoutParams addNotesParams = new RelativeLayout.LayoutParams(pageWidth, Launcher.instance.screenHeight);
            addNotesLayout.setLayoutParams(addNotesParams);
            addNotesLayout.setBackgroundColor(Color.BLACK);
            // The framed input area is 96 percent of screen height and right-aligned inside the
            // black dialog, which itself is pageWidth by the full screen height.
            FrameRelativeLayout noteInputView = new FrameRelativeLayout(context, pageWidth, Launcher.instance.screenHeight * 96 / 100, Launcher.instance.getThemeColor());
            RelativeLayout.LayoutParams noteInputParams = new RelativeLayout.LayoutParams(pageWidth, Launcher.instance.screenHeight * 96 / 100);
            noteInputView.setLayoutParams(noteInputParams);
            noteInputParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            noteInputView.setBackgroundColor(Color.TRANSPARENT);
            addNotesLayout.addView(noteInputView);
            Launcher.appData.addObserver(noteInputView);

            // pageWidth less one unit wide, so the unit-square save button fits beside it at the
            // right edge. One is aligned parent-left and the other parent-right.
            NoteBackButtonView noteBackButtonView = new NoteBackButtonView(context, pageWidth - addNoteDialogHeight, addNoteDialogHeight, Launcher.instance.getTypeface());
            RelativeLayout.LayoutParams addNotScreenQuoteIconViewParams = new RelativeLayout.LayoutParams(pageWidth - addNoteDialogHeight, addNoteDialogHeight);
            addNotScreenQuoteIconViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            noteBackButtonView.setBackgroundColor(Color.TRANSPARENT);
            noteBackButtonView.setLayoutParams(addNotScreenQuoteIconViewParams);
            addNotesLayout.addView(noteBackButtonView);
            Launcher.appData.addObserver(noteBackButtonView);

            // Save button: a unit square at the right edge showing the check drawable at full
            // size, inset by one side margin on every edge.
            RelativeLayout saveButtonLayout = pageViews.notesLayout.getSaveNoteButtonBV();
            RelativeLayout.LayoutParams saveButtonParams = new RelativeLayout.LayoutParams(addNoteDialogHeight, addNoteDialogHeight);
            saveButtonLayout.setLayoutParams(saveButtonParams);
            saveButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ImageView saveButtonImage = new ImageView(context);
            RelativeLayout.LayoutParams saveButtonImageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            saveButtonImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            saveButtonImage.setLayoutParams(saveButtonImageParams);
            saveButtonImage.setImageResource(R.drawable.right_check);
            LauncherUtils.addWord(saveButtonImage, R.string.done);
            int saveButtonPadding = Launcher.instance.sideMargin;
            saveButtonImage.setPadding(saveButtonPadding, saveButtonPadding, saveButtonPadding, saveButtonPadding);
            saveButtonLayout.addView(saveButtonImage);

            // The title holder is emptied, moved one unit down and given a new container whose
            // first child is the framed background. The EditText is later inserted at index 0,
            // ahead of the background in child order, so it is drawn first.
            pageViews.notesLayout.getTitleEditTextBV().removeAllViews();

            RelativeLayout titleEditText = pageViews.notesLayout.getTitleEditTextBV();
            titleEditText.setLayoutParams(new RelativeLayout.LayoutParams(pageWidth, addNoteDialogHeight));
            titleEditText.setY(addNoteDialogHeight);

            RelativeLayout titleEditTextContainer = new RelativeLayout(context);
            ViewSteps.setRelativeSize(-1, -1, titleEditTextContainer);
            titleEditText.addView(titleEditTextContainer, 0);

            FrameRelativeLayout titleEditTextBg = new FrameRelativeLayout(context, pageWidth, addNoteDialogHeight, Launcher.instance.getThemeColor());
            RelativeLayout.LayoutParams titleEditTextBgParams = new RelativeLayout.LayoutParams(pageWidth, addNoteDialogHeight);
            titleEditTextBg.setLayoutParams(titleEditTextBgParams);
            titleEditTextBgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            titleEditTextBg.setBackgroundColor(Color.TRANSPARENT);
            titleEditTextContainer.addView(titleEditTextBg);
            Launcher.appData.addObserver(titleEditTextBg);

            EditText titleEditField = new EditText(context);
            titleEditField.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            titleEditField.setHint(context.getResources().getString(R.string.title));
            titleEditField.setHintTextColor(Color.LTGRAY);
            // Moves the field down by a quarter of the side margin; the float literal keeps the
            // fraction, so a margin of 10 gives 2.5.
            titleEditField.setY(Launcher.instance.sideMargin / 4.0F);
            titleEditField.setTypeface(Launcher.instance.getTypeface());
            titleEditField.setBackgroundColor(Color.TRANSPARENT);
            titleEditField.setGravity(Gravity.CENTER_VERTICAL);
            int titlePadding = Launcher.instance.sideMargin * 2;
            titleEditField.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);

            titleEditField.setTextColor(Color.WHITE);
            titleEditTextContainer.addView(titleEditField, 0);
            // Registered only where a custom keyboard exists; on older systems the field keeps the
            // default input handling of an EditText.
            if (LauncherUtils.isApi24OrLater()) {
                mCustomKeyboard.registerEditText(titleEditField);
            }

            // The description holder spans the full screen width rather than pageWidth, sits two
            // units down and is at least two units tall.
            pageViews.notesLayout.getDescriptionEditTextBV().removeAllViews();
            RelativeLayout descEditText = pageViews.notesLayout.getDescriptionEditTextBV();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
            descEditText.setLayoutParams(layoutParams);
            int descMinHeight = addNoteDialogHeight + addNoteDialogHeight;
            descEditText.setY(descMinHeight);
            descEditText.setMinimumHeight(descMinHeight);
            Launcher instance = Launcher.instance;
            // DrawMath.mulDivAdd is given screen width, 55, 100 and 74 percent of screen height,
            // and the status bar height is subtracted. The inner EditText is capped at this height
            // and held to at least two units.
            int addNoteLayoutHeight = instance.screenHeight * 74 / 100;
            int descViewHeight = DrawMath.mulDivAdd(instance.screenWidth, 55, 100, addNoteLayoutHeight) - LauncherUtils.getStatusBarHeight();
            RelativeLayout newDescEditText = new RelativeLayout(context);
            ViewSteps.setRelativeSize(-1, descViewHeight, newDescEditText);
            descEditText.addView(newDescEditText, 0);
            newDescEditText.setBackgroundColor(Color.TRANSPARENT);

            EditText editText = new EditText(context);
            RelativeLayout.LayoutParams editTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            editText.setLayoutParams(editTextParams);
            editText.setHint(context.getResources().getString(R.string.description));
            editText.setTypeface(Launcher.instance.getTypeface());
            editText.setHintTextColor(Color.LTGRAY);
            editText.setBackgroundColor(Color.TRANSPARENT);
            editText.setGravity(Gravity.START);
            int descPadding = Launcher.instance.sideMargin * 2;
            editText.setPadding(descPadding, descPadding, descPadding, descPadding);
            editText.setTextColor(Color.WHITE);
            editText.setMinimumHeight(descMinHeight);
            editText.setMaxHeight(descViewHeight);
            newDescEditText.addView(editText, 0);
            editText.setBackgroundColor(Color.TRANSPARENT);
            if (LauncherUtils.isApi24OrLater()) {
                mCustomKeyboard.registerEditText(editText);
            }

            int noteHeaderHeight = Launcher.instance.screenHeight / 10;
            View showNotesBV = pageViews.notesLayout.getShowNotesBV();
            showNotesBV.setLayoutParams(new RelativeLayout.LayoutParams(pageWidth, Launcher.instance.screenHeight));
            showNotesBV.setBackgroundColor(Color.TRANSPARENT);

            // The first child of the shared list view must already exist and be a TextView,
            // because it is cast without a check. It is resized to pageWidth less one unit with
            // wrap-content height (-2) and placed at pageWidth / 30, unit / 5. For 900 and 200
            // that is 700 wide at x 30, y 40.
            if (LauncherState.components.notesLayout.getShowNotesBV() != null) {
                TextView tv = (TextView) LauncherState.components.notesLayout.getShowNotesBV().getChildAt(0);
                tv.setLayoutParams(new RelativeLayout.LayoutParams(pageWidth - noteHeaderHeight, -2));
                tv.setX(pageWidth / 30);
                tv.setY(noteHeaderHeight / 5);
            }

            // The heading add button is one unit square at the right. Like the start button, it
            // shows a badge a tenth of the width holding the add drawable, inset by one margin.
            RelativeLayout addNoteHeadingButton = pageViews.notesLayout.getAddNoteHeadingButtonBV();
            RelativeLayout.LayoutParams addNoteHeadingButtonParams = new RelativeLayout.LayoutParams(noteHeaderHeight, noteHeaderHeight);
            addNoteHeadingButton.setLayoutParams(addNoteHeadingButtonParams);
            addNoteHeadingButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            CircleBadgeView addNoteBadgeView2 = new CircleBadgeView(context, pageWidth * 10 / 100, pageWidth * 10 / 100, Launcher.instance.getThemeColor());
            RelativeLayout.LayoutParams addNoteBadgeView2Params = new RelativeLayout.LayoutParams(pageWidth * 10 / 100, pageWidth * 10 / 100);
            addNoteBadgeView2.setLayoutParams(addNoteBadgeView2Params);
            addNoteBadgeView2Params.addRule(RelativeLayout.CENTER_IN_PARENT);
            addNoteBadgeView2.setBackgroundColor(Color.TRANSPARENT);
            addNoteHeadingButton.addView(addNoteBadgeView2);
            Launcher.appData.addObserver(addNoteBadgeView2);
            ImageView addImageView2 = new ImageView(context);
            RelativeLayout.LayoutParams addImageView2Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addImageView2Params.addRule(RelativeLayout.CENTER_IN_PARENT);
            addImageView2.setLayoutParams(addImageView2Params);
            addImageView2.setImageResource(R.drawable.add);
            LauncherUtils.addWord(addImageView2, R.string.add);
            int addImage2Padding = Launcher.instance.sideMargin;
            addImageView2.setPadding(addImage2Padding, addImage2Padding, addImage2Padding, addImage2Padding);
            addNoteBadgeView2.addView(addImageView2, 0);

            // Initial visibility. An empty list shows the start button, a non-empty one shows the
            // list view, and a null list changes neither. Only VISIBLE is ever set here.
            ArrayList<NoteItem> noteItems = LauncherState.items;
            if (noteItems != null) {
                if (noteItems.size() == 0) {
                    pageViews.notesLayout.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                } else {
                    pageViews.notesLayout.getShowNotesBV().setVisibility(View.VISIBLE);
                }
            }

            return mainLayout;
        }

        /**
         * Corner ornament, a sixth of parentWidth square, 150 for 900. Positions 0 and 1 leave it
         * at the top-left; any position above 1 aligns it to the bottom and turns it -90 degrees.
         * The other fragments carry their own copies, so a change here reaches only this page.
         */
        public final RelativeLayout createCornerPiece(Context context, int parentWidth, String color, int position) {
            int pieceLength = parentWidth / 6;
            DoubleChevronIconView cornerPiece = new DoubleChevronIconView(context, pieceLength, pieceLength, color);
            RelativeLayout.LayoutParams cornerParams = new RelativeLayout.LayoutParams(pieceLength, pieceLength);
            cornerPiece.setLayoutParams(cornerParams);
            cornerPiece.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(cornerPiece);
            if (position > 1) {
                cornerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                cornerPiece.setRotation(-90f);
            }
            return cornerPiece;
        }

        /**
         * A sixth of parentWidth long and a thirtieth thick, 150 by 30 for 900. It is shifted
         * right by its own length so it starts where the corner ends. position is also passed to
         * the view and, above 1, pins the bar to the bottom.
         */
        public final RelativeLayout createHorizontalBar(Context context, int parentWidth, String color, int position) {
            int barLength = parentWidth / 6;
            int barThickness = parentWidth / 30;
            CircleEndLineView horizontalBar = new CircleEndLineView(context, barLength, barThickness, color, position);
            RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(barLength, barThickness);
            horizontalBar.setX(barLength);
            horizontalBar.setLayoutParams(barParams);
            horizontalBar.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(horizontalBar);
            if (position > 1) {
                barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            return horizontalBar;
        }

        /**
         * A thirtieth wide and a sixth tall, moved down one length so it starts under the top
         * corner. For positions above 1 it is aligned to the bottom and moved up by the same
         * length instead, -150 for 900, so it ends above the bottom corner; the second setY is the
         * one that takes effect.
         */
        public final RelativeLayout createVerticalBar(Context context, int parentWidth, String color, int position) {
            int barThickness = parentWidth / 30;
            int barLength = parentWidth / 6;
            VerticalCircleLineView verticalBar = new VerticalCircleLineView(context, barThickness, barLength, color, position);
            RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(barThickness, barLength);
            verticalBar.setY(barLength);
            verticalBar.setLayoutParams(barParams);
            verticalBar.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(verticalBar);

            if (position > 1) {
                barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                verticalBar.setY(-parentWidth / 6);
            }
            return verticalBar;
        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
        }
    }

    /**
     * Quote page. It frames the page and draws a large quote mark, share and copy buttons,
     * previous and next arrows, a heading, the author image and name, and the quote text. The
     * current quote comes from LauncherState.widgets at the index stored in prefs, and get is
     * called on that index without a range check, so it must be within the list.
     */
    public static class QuotesFragment extends Fragment {
        public int pageWidth;
        public int pageHeight;
        public Context context;
        public int padding;
        public String colorHex;
        public Typeface typeface;
        public int quoteIndex;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            pageWidth = HomePanel.pageWidth;
            pageHeight = Launcher.instance.screenHeight;
            padding = Launcher.instance.sideMargin;
            colorHex = Launcher.instance.getThemeColor();
            context = requireContext();
            typeface = Launcher.instance.getTypeface();
            quoteIndex = prefs.getQuotesSeqNo();
            // A tenth of screen height, used below only as the author name row's height.
            int headerHeight = Launcher.instance.screenHeight / 10;

            RelativeLayout mainLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(pageWidth, pageHeight);
            mainLayout.setLayoutParams(mainLayoutParams);

            mainLayout.addView(createCornerPiece(context, pageWidth, colorHex, 0));
            mainLayout.addView(createHorizontalBar(context, pageWidth, colorHex, 0));
            mainLayout.addView(createCornerPiece(context, pageWidth, colorHex, 2));
            mainLayout.addView(createHorizontalBar(context, pageWidth, colorHex, 2));
            mainLayout.addView(createVerticalBar(context, pageWidth, colorHex, 0));
            mainLayout.addView(createVerticalBar(context, pageWidth, colorHex, 2));

            // Six sevenths of the width, 771 for 900. It is horizontally centred and placed a
            // fifth of the page height down.
            int quoteIconSize = (pageWidth * 6) / 7;
            QuoteMarkView quoteIcon = new QuoteMarkView(context, quoteIconSize, quoteIconSize, colorHex);
            RelativeLayout.LayoutParams quoteIconLayoutParams = new RelativeLayout.LayoutParams(quoteIconSize, quoteIconSize);
            quoteIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            quoteIcon.setLayoutParams(quoteIconLayoutParams);
            quoteIcon.setY(pageHeight / 5);
            quoteIcon.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(quoteIcon);
            mainLayout.addView(quoteIcon);

            // The share button is a third of the width at the bottom right. The fan is turned 90
            // degrees and the icon inside it -90, so the icon's net rotation on screen is zero.
            int shareButtonSize = pageWidth / 3;
            pageViews.quotesLayout.getShareButtonBV().removeAllViews();
            RelativeLayout shareButton = pageViews.quotesLayout.getShareButtonBV();
            RelativeLayout.LayoutParams shareButtonParams = new RelativeLayout.LayoutParams(shareButtonSize, shareButtonSize);
            shareButton.setLayoutParams(shareButtonParams);
            shareButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            shareButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            FanIcon shareFan = new FanIcon(context, colorHex, shareButtonSize, shareButtonSize);
            RelativeLayout.LayoutParams shareFanParams = new RelativeLayout.LayoutParams(shareButtonSize, shareButtonSize);
            shareFanParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            shareFan.setLayoutParams(shareFanParams);
            shareFan.setRotation(90);
            shareFan.setBackgroundColor(Color.TRANSPARENT);
            shareButton.addView(shareFan);
            Launcher.appData.addObserver(shareFan);
            ImageView shareIcon = new ImageView(context);
            RelativeLayout.LayoutParams shareIconParams = new RelativeLayout.LayoutParams(shareButtonSize / 4, shareButtonSize / 4);
            shareIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            shareIcon.setLayoutParams(shareIconParams);
            shareIcon.setImageResource(R.drawable.set_share);
            LauncherUtils.addWord(shareIcon, R.string.share);
            shareIcon.setRotation(-90);
            shareFan.addView(shareIcon);

            // copyButtonSize is half the width less a fifteenth, 450 - 60 = 390 for 900; the
            // button is a third of that, 130 square. From the bottom-right corner it moves left a
            // third of the width (300) and up a quarter of copyButtonSize (97).
            int copyButtonSize = pageWidth / 2 - pageWidth / 15;
            pageViews.quotesLayout.getCopyButtonBV().removeAllViews();
            RelativeLayout copyButton = pageViews.quotesLayout.getCopyButtonBV();
            RelativeLayout.LayoutParams copyButtonParams = new RelativeLayout.LayoutParams(copyButtonSize / 3, copyButtonSize / 3);
            copyButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            copyButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            copyButton.setX(-pageWidth / 3);
            copyButton.setY(-copyButtonSize / 4);
            copyButton.setLayoutParams(copyButtonParams);
            copyButton.setBackgroundColor(Color.TRANSPARENT);
            CircleOutlineView copyCircle = new CircleOutlineView(context, copyButtonSize / 3, copyButtonSize / 3, colorHex);
            RelativeLayout.LayoutParams copyCircleParams = new RelativeLayout.LayoutParams(copyButtonSize / 3, copyButtonSize / 3);
            copyCircle.setLayoutParams(copyCircleParams);
            copyCircleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            copyCircle.setBackgroundColor(Color.TRANSPARENT);
            copyButton.addView(copyCircle);
            Launcher.appData.addObserver(copyCircle);
            ImageView copyIcon = new ImageView(context);
            RelativeLayout.LayoutParams copyIconParams = new RelativeLayout.LayoutParams(copyButtonSize / 4, copyButtonSize / 4);
            copyIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            copyIcon.setLayoutParams(copyIconParams);
            copyIcon.setImageResource(R.drawable.copy);
            LauncherUtils.addWord(copyIcon, R.string.copy);
            copyButton.addView(copyIcon);

            // Navigation buttons are a fifth of the width, both two thirds of the way down.
            // Previous sits at a fourteenth of the width, 64 for 900, and next at a quarter, 225.
            int navButtonSize = pageWidth / 5;

            pageViews.quotesLayout.getPreviousButtonBV().removeAllViews();
            RelativeLayout previousButton = pageViews.quotesLayout.getPreviousButtonBV();
            RelativeLayout.LayoutParams navButtonParams = new RelativeLayout.LayoutParams(navButtonSize, navButtonSize);
            previousButton.setLayoutParams(navButtonParams);
            previousButton.setY((pageHeight * 6 / 9));
            previousButton.setX((pageWidth / 14));

            PreviousArrowView previousArrow = new PreviousArrowView(context, navButtonSize, navButtonSize, colorHex);
            // Each arrow fills its button; the 10-pixel margin is on the right for previous and on
            // the left for next.
            ViewGroup.MarginLayoutParams previousArrowParams = new LinearLayout.LayoutParams(navButtonSize, navButtonSize);
            previousArrow.setLayoutParams(previousArrowParams);
            previousArrowParams.setMargins(0, 0, 10, 0);
            previousButton.addView(previousArrow);
            previousArrow.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(previousArrow);

            // The next button shares the previous button's layout params
            RelativeLayout nextButton = pageViews.quotesLayout.getNextButtonBV();
            nextButton.setLayoutParams(navButtonParams);
            nextButton.setY((pageHeight * 6 / 9));
            nextButton.setX(pageWidth / 4);

            NextArrowView nextArrow = new NextArrowView(context, navButtonSize, navButtonSize, colorHex);
            ViewGroup.MarginLayoutParams nextArrowParams = new LinearLayout.LayoutParams(navButtonSize, navButtonSize);
            nextArrow.setLayoutParams(nextArrowParams);
            nextArrowParams.setMargins(10, 0, 0, 0);
            nextButton.addView(nextArrow);
            nextArrow.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(nextArrow);

            // pageWidth wide and MATCH_PARENT (-1) tall. Like the notes view, it is shared and may
            // have an earlier parent, so it is detached before addView, which would otherwise
            // throw.
            View quotesFullScreenView = pageViews.quotesLayout.getQuotesFullScreenBV();
            quotesFullScreenView.setLayoutParams(new RelativeLayout.LayoutParams(pageWidth, -1));

            if (pageViews.quotesLayout.getQuotesFullScreenBV().getParent() != null) {
                ((ViewGroup) pageViews.quotesLayout.getQuotesFullScreenBV().getParent()).removeView(pageViews.quotesLayout.getQuotesFullScreenBV());
            }

            mainLayout.addView(quotesFullScreenView);

            // The heading holder is a tenth of the page tall, pinned to the top and moved down a
            // twenty-fourth of the page: 200 and 83 for a 2000-pixel page.
            RelativeLayout headingLayout = pageViews.quotesLayout.getQuoteHeadingBV();
            RelativeLayout.LayoutParams headingParams = new RelativeLayout.LayoutParams(pageWidth, pageHeight / 10);
            headingLayout.setLayoutParams(headingParams);
            headingLayout.setY(pageHeight / 24);
            headingParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            QuoteHeadingView headingContent = new QuoteHeadingView(context, pageWidth, pageHeight / 10, colorHex, typeface);
            RelativeLayout.LayoutParams headingContentParams = new RelativeLayout.LayoutParams(pageWidth, pageHeight / 10);
            headingContent.setLayoutParams(headingContentParams);
            headingContent.setBackgroundColor(Color.TRANSPARENT);
            headingContentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            Launcher.appData.addObserver(headingContent);
            headingLayout.addView(headingContent);

            // The author image holder is a fifth of the width square and horizontally centred. The
            // float divisor keeps the fraction in its y, about 454.5 for 2000.
            int authorImageSize = pageWidth / 5;

            pageViews.quotesLayout.getAuthorImageBV().removeAllViews();
            RelativeLayout authorImageLayout = pageViews.quotesLayout.getAuthorImageBV();
            RelativeLayout.LayoutParams authorImageParams = new RelativeLayout.LayoutParams(authorImageSize, authorImageSize);
            authorImageLayout.setLayoutParams(authorImageParams);
            authorImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            authorImageLayout.setBackgroundColor(Color.TRANSPARENT);
            authorImageLayout.setY(pageHeight / 4.4f);
            RelativeLayout authorImageContainer = new RelativeLayout(context);
            authorImageContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            authorImageLayout.addView(authorImageContainer);
            ImageView authorImage = new ImageView(context);
            RelativeLayout.LayoutParams authorImageParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            authorImageParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            authorImage.setLayoutParams(authorImageParams2);
            int authorImagePadding = Launcher.instance.sideMargin;
            authorImage.setPadding(authorImagePadding, authorImagePadding, authorImagePadding, authorImagePadding);
            authorImageContainer.addView(authorImage);

            // The author name is matched case-insensitively against a fixed list, each name with
            // its own drawable. Any other name, or null, falls through to the contacts drawable,
            // since equalsIgnoreCase returns false for null.
            String quoteAuthor = LauncherState.widgets.get(quoteIndex).author;
            if ("A. P. J. Abdul Kalam".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_apj);
            } else if ("William Shakespeare".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_william_shakespeare);
            } else if ("Swami Vivekananda".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_swami_vivekanand);
            } else if ("Abraham Lincoln".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_abraham_lincoln);
            } else if ("Buddha".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_buddha);
            } else if ("Nelson Mandela".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_nelson_mandela);
            } else if ("Albert Einstein".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_albert_einstein);
            } else if ("Aristotle".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_aristotle);
            } else if ("Henry Ford".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_henry_ford);
            } else if ("Plato".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_plato);
            } else if ("Thomas Edison".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_thomas_edison);
            } else if ("Oscar Wilde".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_oscar_wilde);
            } else if ("Martin Luther King Jr".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_martin_luther);
            } else if ("Mahatma Gandhi".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_gandhi);
            } else if ("Mother Teresa".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_mother_teresa);
            } else if ("Walt Whitman".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_walt_whitman);
            } else if ("Stephen King".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_stephen_king);
            } else if ("Napoleon Hill".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_napoleon_hill);
            } else if ("Jim Rohn".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_jim_rohn);
            } else if ("Robert Frost".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_robert_frost);
            } else if ("Steve Jobs".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_steve_jobs);
            } else if ("Benjamin Franklin".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_benjamin_franklin);
            } else if ("Bruce Lee".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_bruce_lee);
            } else if ("Elon Musk".equalsIgnoreCase(quoteAuthor)) {
                authorImage.setImageResource(R.drawable.quote_elon_musk);
            } else {
                authorImage.setImageResource(R.drawable.contacts);
            }

            // Quote text box: six sevenths of the width by a third, at a third of the page height
            // and centred. Text is limited to five lines, with 10 dp converted to pixels as extra
            // spacing and a 0.6 multiplier.
            pageViews.quotesLayout.getQuoteDataBV().removeAllViews();
            RelativeLayout quoteDataLayout = pageViews.quotesLayout.getQuoteDataBV();
            RelativeLayout.LayoutParams quoteDataParams = new RelativeLayout.LayoutParams(pageWidth * 6 / 7, pageWidth / 3);
            quoteDataLayout.setLayoutParams(quoteDataParams);
            quoteDataLayout.setY(pageHeight / 3);
            quoteDataLayout.setBackgroundColor(Color.TRANSPARENT);
            quoteDataParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            RelativeLayout quoteTextContainer = new RelativeLayout(context);
            quoteTextContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pageWidth / 3));
            quoteDataLayout.addView(quoteTextContainer);
            TextView quoteText = new TextView(context);
            RelativeLayout.LayoutParams quoteTextParams = new RelativeLayout.LayoutParams(pageWidth * 6 / 7, pageWidth / 3);
            quoteTextParams.setMargins(0, 0, 0, padding);
            quoteTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Inset three side margins left and right and dropped one margin from the top of its
            // box.
            quoteText.setPadding(padding * 3, 0, padding * 3, 0);
            quoteText.setLayoutParams(quoteTextParams);
            quoteText.setGravity(Gravity.CENTER_HORIZONTAL);
            quoteText.setY(padding);
            quoteText.setMaxLines(5);

            quoteText.setBackgroundColor(Color.TRANSPARENT);
            quoteText.setTextColor(Color.WHITE);
            quoteText.setTypeface(Launcher.instance.getTypeface());
            quoteText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.6f);
            // The index is read again here and before the author name. All three reads return the
            // same value unless the preference changes while the view is being built.
            quoteIndex = prefs.getQuotesSeqNo();
            quoteText.setText(LauncherState.widgets.get(quoteIndex).text);
            quoteTextContainer.addView(quoteText);

            // Author name row: six sevenths of the width by headerHeight, at pageHeight / 2.2
            // (about 909 for 2000), with the text aligned to the end.
            pageViews.quotesLayout.getAuthorNameBV().removeAllViews();
            RelativeLayout authorNameLayout = pageViews.quotesLayout.getAuthorNameBV();
            RelativeLayout.LayoutParams authorNameParams = new RelativeLayout.LayoutParams(pageWidth * 6 / 7, headerHeight);
            authorNameLayout.setLayoutParams(authorNameParams);
            authorNameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            authorNameLayout.setY(pageHeight / 2.2f);
            RelativeLayout authorNameContainer = new RelativeLayout(context);
            authorNameContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            authorNameLayout.addView(authorNameContainer);
            TextView authorNameText = new TextView(context);
            RelativeLayout.LayoutParams authorNameTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            authorNameTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            authorNameText.setGravity(Gravity.END);
            authorNameText.setPadding(padding * 3, 0, padding * 3, 0);
            authorNameText.setLayoutParams(authorNameTextParams);
            quoteIndex = prefs.getQuotesSeqNo();
            authorNameText.setText(LauncherState.widgets.get(quoteIndex).author);
            LauncherUtils.setTextStyle(authorNameText, 10, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), 0);
            authorNameContainer.addView(authorNameText);

            return mainLayout;
        }

        /**
         * This page's own copy of the corner helper; for a 1080-pixel page the piece is 180
         * square, and positions above 1 move it to the bottom with a -90 degree turn.
         */
        public final RelativeLayout createCornerPiece(Context context, int parentWidth, String color, int position) {
            int pieceLength = parentWidth / 6;
            DoubleChevronIconView cornerPiece = new DoubleChevronIconView(context, pieceLength, pieceLength, color);
            RelativeLayout.LayoutParams cornerParams = new RelativeLayout.LayoutParams(pieceLength, pieceLength);
            cornerPiece.setLayoutParams(cornerParams);
            cornerPiece.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(cornerPiece);
            if (position > 1) {
                cornerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                cornerPiece.setRotation(-90f);
            }
            return cornerPiece;
        }

        /**
         * Copy of the horizontal bar helper; for a 1080-pixel page the bar is 180 long and 36
         * thick and starts 180 pixels in.
         */
        public final RelativeLayout createHorizontalBar(Context context, int parentWidth, String color, int position) {
            int barLength = parentWidth / 6;
            int barThickness = parentWidth / 30;
            CircleEndLineView horizontalBar = new CircleEndLineView(context, barLength, barThickness, color, position);
            RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(barLength, barThickness);
            horizontalBar.setX(barLength);
            horizontalBar.setLayoutParams(barParams);
            horizontalBar.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(horizontalBar);
            if (position > 1) {
                barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            return horizontalBar;
        }

        /**
         * Copy of the vertical bar helper; for a 1080-pixel page the top bar starts 180 down and
         * the bottom one is lifted 180.
         */
        public final RelativeLayout createVerticalBar(Context context, int parentWidth, String color, int position) {
            int barThickness = parentWidth / 30;
            int barLength = parentWidth / 6;
            VerticalCircleLineView verticalBar = new VerticalCircleLineView(context, barThickness, barLength, color, position);
            RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(barThickness, barLength);
            verticalBar.setY(barLength);
            verticalBar.setLayoutParams(barParams);
            verticalBar.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(verticalBar);

            if (position > 1) {
                barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                verticalBar.setY(-parentWidth / 6);
            }
            return verticalBar;
        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
        }
    }

    /**
     * Settings page. It frames the page, then adds a weather gauge backdrop, a dial the same size
     * as the touch area centred over it, a hexagon gear at the bottom left and a refresh fan at
     * the top right. The backdrop and the dial go into Launcher.appData.refreshables instead of
     * the observer list.
     */
    public static class SettingsFragment extends Fragment {
        /**
         * Set by onCreateView. It is public, so code given this fragment, such as the
         * ScaleToggleListener created there, can reach the current dial.
         */
        public DialView settingsView;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Sizes follow the same sources as the other pages: pageWidth from HomePanel, the full
            // screen height, and the side margin as padding.
            int width = HomePanel.pageWidth;
            int height = Launcher.instance.screenHeight;
            int padding = Launcher.instance.sideMargin;
            String color = Launcher.instance.getThemeColor();
            Context context = requireContext();
            Typeface typeface = Launcher.instance.getTypeface();

            RelativeLayout mainLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(width, height);
            mainLayout.setLayoutParams(mainLayoutParams);
            mainLayout.setBackgroundColor(Color.TRANSPARENT);

            mainLayout.addView(createCornerPiece(context, width, color, 0));
            mainLayout.addView(createHorizontalBar(context, width, color, 0));
            mainLayout.addView(createCornerPiece(context, width, color, 2));
            mainLayout.addView(createHorizontalBar(context, width, color, 2));
            mainLayout.addView(createVerticalBar(context, width, color, 0));
            mainLayout.addView(createVerticalBar(context, width, color, 2));

            // Five eighths of the width. The touch area and the dial are one and a half times
            // that: 562 and 843 pixels for a 900-pixel page.
            int buttonSize = width * 5 / 8;

            // 90 percent of screen height and centred. It receives the static prefs, which are
            // those set by the most recent HomePanel constructor.
            WeatherGaugeView settingsBackground = new WeatherGaugeView(context, width, height * 90 / 100, color, typeface, prefs);
            RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(width, height * 90 / 100);
            backgroundParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            settingsBackground.setLayoutParams(backgroundParams);
            settingsBackground.setBackgroundColor(Color.TRANSPARENT);
            EventHub eventHub = Launcher.appData;
            // The refreshables list is created on first use. Each run of onCreateView appends the
            // new backdrop and the new dial, so the list grows by two per rebuild.
            if (eventHub.refreshables == null) {
                eventHub.refreshables = new ArrayList<>();
            }
            eventHub.refreshables.add(settingsBackground);

            // The touch area is a child of the backdrop, centred in it; its click listener
            // receives this fragment.
            RelativeLayout touchableLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams touchableLayoutParams = new RelativeLayout.LayoutParams(buttonSize * 3 / 2, buttonSize * 3 / 2);
            touchableLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            touchableLayout.setLayoutParams(touchableLayoutParams);
            touchableLayout.setBackgroundColor(Color.TRANSPARENT);
            settingsBackground.addView(touchableLayout);

            touchableLayout.setOnClickListener(new ScaleToggleListener(this));

            // The backdrop is added before the dial, so the dial draws over it and over the touch
            // area inside it.
            mainLayout.addView(settingsBackground);

            settingsView = new DialView(context, buttonSize * 3 / 2, buttonSize * 3 / 2, color, typeface, prefs);
            RelativeLayout.LayoutParams settingsViewParams = new RelativeLayout.LayoutParams(buttonSize * 3 / 2, buttonSize * 3 / 2);
            settingsViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            settingsView.setLayoutParams(settingsViewParams);
            settingsView.setBackgroundColor(Color.TRANSPARENT);
            EventHub refreshHub = Launcher.appData;
            if (refreshHub.refreshables == null) {
                refreshHub.refreshables = new ArrayList<>();
            }
            refreshHub.refreshables.add(settingsView);
            mainLayout.addView(settingsView);

            // The hexagon is a fifth of the width at the bottom left, moved down one margin and
            // left half a margin. The half is taken in integers before the float assignment, so a
            // margin of 11 gives -5.
            int hexagonSize = width / 5;
            HexagonBadgeView settingsIcon = new HexagonBadgeView(context, hexagonSize, hexagonSize, color);
            RelativeLayout.LayoutParams settingsIconParams = new RelativeLayout.LayoutParams(hexagonSize, hexagonSize);
            settingsIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            settingsIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            settingsIcon.setLayoutParams(settingsIconParams);
            settingsIcon.setY(padding);
            float settingsIconOffset = -padding / 2;
            settingsIcon.setX(settingsIconOffset);
            settingsIcon.setBackgroundColor(Color.TRANSPARENT);

            // The gear container is two margins plus a third of the hexagon: 80 pixels with a
            // 10-pixel margin and a 180-pixel hexagon. It is centred in the hexagon, nudged right
            // and up by half a margin, and the image is inset by half a margin.
            int gearSize = padding * 2 + hexagonSize / 3;
            RelativeLayout gearLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams gearParams = new RelativeLayout.LayoutParams(gearSize, gearSize);
            gearParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gearLayout.setLayoutParams(gearParams);
            int halfPadding = padding / 2;
            gearLayout.setX(halfPadding);
            gearLayout.setY(settingsIconOffset);
            gearLayout.setBackgroundColor(Color.TRANSPARENT);

            ImageView gearImage = new ImageView(context);
            RelativeLayout.LayoutParams gearImageParams = new RelativeLayout.LayoutParams(gearSize, gearSize);
            gearImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gearImage.setLayoutParams(gearImageParams);
            gearImage.setBackgroundColor(Color.TRANSPARENT);
            gearImage.setPadding(halfPadding, halfPadding, halfPadding, halfPadding);
            gearLayout.addView(gearImage);
            gearImage.setImageResource(R.drawable.settings);
            LauncherUtils.addWord(gearImage, R.string.settings);
            // Click handling sits on the gear container, not on the image.
            gearLayout.setOnClickListener(new MenuListener());

            settingsIcon.addView(gearLayout);

            Launcher.appData.addObserver(settingsIcon);
            mainLayout.addView(settingsIcon);

            // Fan at the top right, a quarter of the width, with a refresh icon a tenth of the
            // width at its centre. Here the listener is set on the icon, not on the fan.
            FanIcon fanIcon = new FanIcon(context, color, width / 4, width / 4);
            RelativeLayout.LayoutParams fanIconParams = new RelativeLayout.LayoutParams(width / 4, width / 4);
            fanIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            fanIcon.setLayoutParams(fanIconParams);
            fanIcon.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(fanIcon);

            ImageView refreshIcon = new ImageView(context);
            RelativeLayout.LayoutParams refreshIconParams = new RelativeLayout.LayoutParams(width / 10, width / 10);
            refreshIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            refreshIcon.setLayoutParams(refreshIconParams);
            refreshIcon.setImageResource(R.drawable.refresh);
            LauncherUtils.addWord(refreshIcon, R.string.refresh);
            fanIcon.addView(refreshIcon);
            refreshIcon.setOnClickListener(new SecondMenuListener());
            mainLayout.addView(fanIcon);

            return mainLayout;
        }

        public final RelativeLayout createCornerPiece(Context context, int parentWidth, String color, int position) {
            int pieceLength = parentWidth / 6;
            DoubleChevronIconView cornerPiece = new DoubleChevronIconView(context, pieceLength, pieceLength, color);
            RelativeLayout.LayoutParams cornerParams = new RelativeLayout.LayoutParams(pieceLength, pieceLength);
            cornerPiece.setLayoutParams(cornerParams);
            cornerPiece.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(cornerPiece);
            if (position > 1) {
                cornerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                cornerPiece.setRotation(-90f);
            }
            return cornerPiece;
        }

        public final RelativeLayout createHorizontalBar(Context context, int parentWidth, String color, int position) {
            int barLength = parentWidth / 6;
            int barThickness = parentWidth / 30;
            CircleEndLineView horizontalBar = new CircleEndLineView(context, barLength, barThickness, color, position);
            RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(barLength, barThickness);
            horizontalBar.setX(barLength);
            horizontalBar.setLayoutParams(barParams);
            horizontalBar.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(horizontalBar);
            if (position > 1) {
                barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            return horizontalBar;
        }

        public final RelativeLayout createVerticalBar(Context context, int parentWidth, String color, int position) {
            int barThickness = parentWidth / 30;
            int barLength = parentWidth / 6;
            VerticalCircleLineView verticalBar = new VerticalCircleLineView(context, barThickness, barLength, color, position);
            RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(barThickness, barLength);
            verticalBar.setY(barLength);
            verticalBar.setLayoutParams(barParams);
            verticalBar.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(verticalBar);

            if (position > 1) {
                barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                verticalBar.setY(-parentWidth / 6);
            }
            return verticalBar;
        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
        }
    }

    /**
     * Music page. It frames the page and puts a pinwheel player with a rotated arc control in the
     * bottom-right corner. It then repositions the shared music view groups from pageViews: the
     * play, next and previous buttons, album and song list buttons, song and singer names, seek
     * bar and time labels, shuffle and repeat buttons, and an equalizer. Most offsets are
     * fractions of playerSize measured left and up from the bottom-right corner, so they are
     * negative.
     */
    public static class MusicFragment extends Fragment {
        /**
         * Created on every onCreateView. The public field lets code holding this fragment, such as
         * the ControlsToggleListener made there, reach the current pinwheel.
         */
        public PinwheelView musicPlayer;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            int width = HomePanel.pageWidth;
            int height = Launcher.instance.screenHeight;
            int padding = Launcher.instance.sideMargin;
            String color = Launcher.instance.getThemeColor();
            Context context = requireContext();
            Typeface typeface = Launcher.instance.getTypeface();

            RelativeLayout mainLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(width, height);
            mainLayout.setBackgroundColor(Color.TRANSPARENT);
            mainLayout.setLayoutParams(mainLayoutParams);

            mainLayout.addView(createCornerPiece(context, width, color, 0));
            mainLayout.addView(createHorizontalBar(context, width, color, 0));
            mainLayout.addView(createCornerPiece(context, width, color, 2));
            mainLayout.addView(createHorizontalBar(context, width, color, 2));
            mainLayout.addView(createVerticalBar(context, width, color, 0));
            mainLayout.addView(createVerticalBar(context, width, color, 2));

            // Two thirds of the width, 600 for a 900-pixel page, giving an inner margin of 15 and
            // an arc control of 240.
            int playerSize = width * 2 / 3;
            int innerMargin = playerSize / 40;
            int titleBarHeight = playerSize * 2 / 5;

            RelativeLayout playerContainer = new RelativeLayout(context);
            RelativeLayout.LayoutParams playerContainerParams = new RelativeLayout.LayoutParams(playerSize, playerSize);
            playerContainerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            playerContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            playerContainer.setLayoutParams(playerContainerParams);
            playerContainer.setBackgroundColor(Color.TRANSPARENT);

            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f);
            scaleAnimation.setDuration(300);

            // playerSize / 5.5, truncated: 109 for 600. The play button moves left and up by
            // playerSize / 2.4, 250 pixels, from the bottom-right corner, and its image is inset
            // by two inner margins, 30 pixels.
            int controlButtonSize = (int) (playerSize / 5.5f);
            int negativePlayerSize = -playerSize;
            float playerOffset = negativePlayerSize;
            float controlsRadialOffset = playerOffset / 2.4f;
            int buttonPadding = innerMargin * 2;

            // The play holder is cleared before its badge and icon are added, since the shared
            // view may still hold children from an earlier build.
            pageViews.musicLayout.getPlayButtonView().removeAllViews();
            RelativeLayout playButtonView = pageViews.musicLayout.getPlayButtonView();
            RelativeLayout.LayoutParams playButtonParams = new RelativeLayout.LayoutParams(controlButtonSize, controlButtonSize);
            playButtonView.setLayoutParams(playButtonParams);
            playButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            playButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            playButtonView.setX(controlsRadialOffset);
            playButtonView.setY(controlsRadialOffset);
            CircleBadgeView playButton = new CircleBadgeView(context, controlButtonSize, controlButtonSize, color);
            playButton.setLayoutParams(new RelativeLayout.LayoutParams(controlButtonSize, controlButtonSize));
            playButton.setBackgroundColor(Color.TRANSPARENT);
            playButtonView.addView(playButton);
            Launcher.appData.addObserver(playButton);
            ImageView playImage = new ImageView(context);
            RelativeLayout.LayoutParams playImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            playImage.setLayoutParams(playImageParams);
            playImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            playImage.setImageResource(R.drawable.play);
            LauncherUtils.addWord(playImage, R.string.play);
            playImage.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
            playButton.addView(playImage, 0);

            // Next and previous mirror each other across the diagonal: next moves left by
            // playerSize / 7 and up by playerSize / 1.9, previous the other way round. For 600,
            // -600 / 7 is -85 in integer arithmetic, while -600 / 1.9 is about -315.8.
            float nearButtonOffset = negativePlayerSize / 7;
            float farButtonOffset = playerOffset / 1.9f;

            RelativeLayout nextButtonView = pageViews.musicLayout.getNextButtonView();
            RelativeLayout.LayoutParams nextButtonParams = new RelativeLayout.LayoutParams(controlButtonSize, controlButtonSize);
            nextButtonView.setLayoutParams(nextButtonParams);
            nextButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            nextButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            nextButtonView.setX(nearButtonOffset);
            nextButtonView.setY(farButtonOffset);
            CircleBadgeView nextButton = new CircleBadgeView(context, controlButtonSize, controlButtonSize, color);
            nextButton.setLayoutParams(new RelativeLayout.LayoutParams(controlButtonSize, controlButtonSize));
            nextButton.setBackgroundColor(Color.TRANSPARENT);
            nextButtonView.addView(nextButton);
            Launcher.appData.addObserver(nextButton);
            ImageView nextImage = new ImageView(context);
            RelativeLayout.LayoutParams nextImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            nextImage.setLayoutParams(nextImageParams);
            nextImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            nextImage.setImageResource(R.drawable.next);
            LauncherUtils.addWord(nextImage, R.string.next);
            nextImage.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
            nextButton.addView(nextImage, 0);

            RelativeLayout previousButtonView = pageViews.musicLayout.getPreviousButtonView();
            RelativeLayout.LayoutParams previousButtonParams = new RelativeLayout.LayoutParams(controlButtonSize, controlButtonSize);
            previousButtonView.setLayoutParams(previousButtonParams);
            previousButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            previousButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            previousButtonView.setX(farButtonOffset);
            previousButtonView.setY(nearButtonOffset);
            CircleBadgeView previousButton = new CircleBadgeView(context, controlButtonSize, controlButtonSize, color);
            previousButton.setLayoutParams(new RelativeLayout.LayoutParams(controlButtonSize, controlButtonSize));
            previousButton.setBackgroundColor(Color.TRANSPARENT);
            previousButtonView.addView(previousButton);
            Launcher.appData.addObserver(previousButton);
            ImageView previousImage = new ImageView(context);
            RelativeLayout.LayoutParams previousImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            previousImage.setLayoutParams(previousImageParams);
            previousImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            previousImage.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
            previousImage.setImageResource(R.drawable.previous);
            LauncherUtils.addWord(previousImage, R.string.prev);
            previousButton.addView(previousImage, 0);

            int musicIconSize = playerSize / 5;
            // The pinwheel fills the player container. The arc control is added after it, so it
            // draws above the pinwheel; it is turned 90 degrees, and its click listener receives
            // this fragment.
            musicPlayer = new PinwheelView(context, playerSize, playerSize, color);
            RelativeLayout.LayoutParams musicPlayerLayoutParams = new RelativeLayout.LayoutParams(playerSize, playerSize);
            musicPlayerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            musicPlayerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            musicPlayer.setLayoutParams(musicPlayerLayoutParams);
            musicPlayer.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(musicPlayer);

            ScaleAnimation scaleAnimation2 = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f);
            scaleAnimation2.setDuration(300);

            double radians1 = Math.toRadians(120);
            double xOffset = Math.cos(radians1);
            double yOffset = Math.sin(radians1);

            double radians2 = Math.toRadians(210);
            double x2Offset = Math.cos(radians2);
            double y2Offset = Math.sin(radians2);

            playerContainer.addView(musicPlayer);

            ArcRingView playerControls = new ArcRingView(context, titleBarHeight, titleBarHeight, color);
            RelativeLayout.LayoutParams playerControlsLayoutParams = new RelativeLayout.LayoutParams(titleBarHeight, titleBarHeight);
            playerControlsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            playerControlsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            playerControls.setLayoutParams(playerControlsLayoutParams);
            playerControls.setRotation(90);
            playerControls.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(playerControls);
            playerControls.setOnClickListener(new ControlsToggleListener(this));
            playerContainer.addView(playerControls);

            mainLayout.addView(playerContainer);

            // The whole music layout is shared, so it is detached from any earlier parent before
            // being added. It goes in after the player container and therefore draws above it.
            View musicView = pageViews.musicLayout;
            RelativeLayout.LayoutParams musicViewParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
            musicViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicView.setLayoutParams(musicViewParams);
            musicView.setBackgroundColor(Color.TRANSPARENT);

            if (musicView.getParent() != null) {
                ((ViewGroup) musicView.getParent()).removeView(musicView);
            }
            mainLayout.addView(musicView);

            // The base and song-list back views inside the music layout are stretched to fill it
            // and centred.
            View songBaseView = pageViews.musicLayout.getMusicBaseView();
            RelativeLayout.LayoutParams songBaseParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            songBaseParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            songBaseView.setLayoutParams(songBaseParams);
            songBaseView.setBackgroundColor(Color.TRANSPARENT);
            View songListLayout = pageViews.musicLayout.getMusicSongListBackView();
            RelativeLayout.LayoutParams songListBackViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            songListBackViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            songListLayout.setLayoutParams(songListBackViewParams);

            // The album button is a quarter of screen height square, centred and raised 7 percent
            // of screen height: 500 and -140 for 2000. The ticks view goes in at index 0 of the
            // cleared holder. The album image, half the button, goes in at index 0 of the ticks
            // view, cropped to fill with one margin of padding.
            int albumButtonSize = height * 25 / 100;
            int albumButtonVerticalOffset = -height * 7 / 100;

            pageViews.musicLayout.getAlbumButtonView().removeAllViews();
            RelativeLayout.LayoutParams musicButtonLayoutParams = new RelativeLayout.LayoutParams(albumButtonSize, albumButtonSize);
            pageViews.musicLayout.getAlbumButtonView().setLayoutParams(musicButtonLayoutParams);
            pageViews.musicLayout.getAlbumButtonView().setX(0);
            pageViews.musicLayout.getAlbumButtonView().setY(albumButtonVerticalOffset);
            musicButtonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            pageViews.musicLayout.getAlbumButtonView().setBackgroundColor(Color.TRANSPARENT);

            RadialTicksView musicButton = new RadialTicksView(context, albumButtonSize, albumButtonSize, color);
            RelativeLayout.LayoutParams musicLayoutParams = new RelativeLayout.LayoutParams(albumButtonSize, albumButtonSize);
            musicLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicButton.setLayoutParams(musicLayoutParams);
            musicButton.setBackgroundColor(Color.TRANSPARENT);
            pageViews.musicLayout.getAlbumButtonView().addView(musicButton, 0);
            Launcher.appData.addObserver(musicButton);

            ImageView albumIcon = new ImageView(context);
            RelativeLayout.LayoutParams albumIconParams = new RelativeLayout.LayoutParams(albumButtonSize / 2, albumButtonSize / 2);
            albumIcon.setLayoutParams(albumIconParams);
            albumIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumIcon.setImageResource(R.drawable.music_node);
            albumIcon.setPadding(padding, padding, padding, padding);
            albumIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            albumIcon.setBackgroundColor(Color.TRANSPARENT);
            albumIcon.setAdjustViewBounds(true);
            musicButton.addView(albumIcon, 0);

            // A quarter of the width at the top right, one margin down. A fan of the same size
            // inside it carries a playlist icon half its size.
            int songsListButtonSize = width / 4;

            pageViews.musicLayout.getSongsListButtonView().removeAllViews();

            RelativeLayout.LayoutParams songsListButtonLayoutParams = new RelativeLayout.LayoutParams(songsListButtonSize, songsListButtonSize);
            pageViews.musicLayout.getSongsListButtonView().setLayoutParams(songsListButtonLayoutParams);
            songsListButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            pageViews.musicLayout.getSongsListButtonView().setBackgroundColor(Color.TRANSPARENT);
            pageViews.musicLayout.getSongsListButtonView().setX(0.0f);
            pageViews.musicLayout.getSongsListButtonView().setY(padding);

            FanIcon fanIcon = new FanIcon(context, color, songsListButtonSize, songsListButtonSize);
            fanIcon.setLayoutParams(new RelativeLayout.LayoutParams(songsListButtonSize, songsListButtonSize));
            fanIcon.setBackgroundColor(Color.TRANSPARENT);
            pageViews.musicLayout.getSongsListButtonView().addView(fanIcon, 0);
            Launcher.appData.addObserver(fanIcon);

            ImageView listIcon = new ImageView(context);
            RelativeLayout.LayoutParams listIconLayoutParams = new RelativeLayout.LayoutParams(songsListButtonSize / 2, songsListButtonSize / 2);
            listIcon.setLayoutParams(listIconLayoutParams);
            listIconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            listIcon.setImageResource(R.drawable.playlist);
            LauncherUtils.addWord(listIcon, R.string.list);
            listIcon.setPadding(padding, padding, padding, padding);
            fanIcon.addView(listIcon, 0);

            // Song and singer names are half the width by a twelfth, 450 by 75 for 900, two
            // margins from the left. The song name starts four margins down; the singer name
            // starts half a margin plus four margins plus one row lower, 120 with a 10-pixel
            // margin. Text size is a quarter of the row, 18, which setTextSize(float) reads as
            // scaled pixels.
            int songNameViewWidth = width / 2;
            int songNameViewHeight = width / 12;
            int songNameViewVerticalMargin = padding * 4;

            RelativeLayout.LayoutParams songNameViewParams = new RelativeLayout.LayoutParams(songNameViewWidth, songNameViewHeight);
            pageViews.musicLayout.getSongNameView().setLayoutParams(songNameViewParams);
            ViewSteps.setTextRes(context, R.string.Unknown, pageViews.musicLayout.getSongNameView());
            pageViews.musicLayout.getSongNameView().setTextColor(Color.WHITE);
            pageViews.musicLayout.getSongNameView().setMaxLines(1);
            // setSelected(true) is what starts the scrolling, because a TextView runs its marquee
            // only while it is selected or focused.
            pageViews.musicLayout.getSongNameView().setMarqueeRepeatLimit(5000);
            pageViews.musicLayout.getSongNameView().setSelected(true);
            pageViews.musicLayout.getSongNameView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
            pageViews.musicLayout.getSongNameView().setSingleLine(true);
            pageViews.musicLayout.getSongNameView().setGravity(Gravity.LEFT);
            pageViews.musicLayout.getSongNameView().setY(songNameViewVerticalMargin);
            pageViews.musicLayout.getSongNameView().setX(padding * 2);
            pageViews.musicLayout.getSongNameView().setTypeface(Launcher.instance.getTypeface());
            pageViews.musicLayout.getSongNameView().setTextSize(songNameViewHeight / 4);
            songNameViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            RelativeLayout.LayoutParams singerNameViewParams = new RelativeLayout.LayoutParams(songNameViewWidth, songNameViewHeight);
            pageViews.musicLayout.getSingerNameView().setLayoutParams(singerNameViewParams);
            ViewSteps.setTextRes(context, R.string.Unknown, pageViews.musicLayout.getSingerNameView());
            pageViews.musicLayout.getSingerNameView().setTextColor(Color.WHITE);
            pageViews.musicLayout.getSingerNameView().setMaxLines(1);
            pageViews.musicLayout.getSingerNameView().setMarqueeRepeatLimit(5000);
            pageViews.musicLayout.getSingerNameView().setSelected(true);
            pageViews.musicLayout.getSingerNameView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
            pageViews.musicLayout.getSingerNameView().setSingleLine(true);
            pageViews.musicLayout.getSingerNameView().setGravity(Gravity.LEFT);
            pageViews.musicLayout.getSingerNameView().setY(padding / 2 + (songNameViewVerticalMargin + songNameViewHeight));
            pageViews.musicLayout.getSingerNameView().setX(padding * 2);
            pageViews.musicLayout.getSingerNameView().setTypeface(Launcher.instance.getTypeface());
            pageViews.musicLayout.getSingerNameView().setTextSize(songNameViewHeight / 4);
            singerNameViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            // The seek bar is 90 percent of the width reduced by a third, 810 to 540 for 900,
            // centred a fifth of screen height down and 5 percent of it tall. The time labels are
            // 810 / 4 = 202 wide, centred, then moved by half the bar plus two margins, ±290, so
            // they sit on either side of it.
            int seekBarWidth = width * 90 / 100;
            int seekBarVerticalPosition = height * 20 / 100;
            int seekBarHeight = Launcher.instance.screenHeight * 5 / 100;

            int seekBarWidthAdjusted = seekBarWidth - (seekBarWidth) / 3;

            RelativeLayout.LayoutParams seekBarParams = new RelativeLayout.LayoutParams(seekBarWidthAdjusted, seekBarHeight);
            pageViews.musicLayout.getSeekBarView().setLayoutParams(seekBarParams);
            seekBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            pageViews.musicLayout.getSeekBarView().setY(seekBarVerticalPosition);

            RelativeLayout.LayoutParams songStartTimeParams = new RelativeLayout.LayoutParams((seekBarWidth) / 4, seekBarHeight);
            songStartTimeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            pageViews.musicLayout.getSongStartTimeView().setLayoutParams(songStartTimeParams);
            pageViews.musicLayout.getSongStartTimeView().setGravity(Gravity.CENTER);
            pageViews.musicLayout.getSongStartTimeView().setText("00:00");
            pageViews.musicLayout.getSongStartTimeView().setTextColor(Color.WHITE);
            pageViews.musicLayout.getSongStartTimeView().setX(-seekBarWidthAdjusted / 2 - padding * 2);
            pageViews.musicLayout.getSongStartTimeView().setY(seekBarVerticalPosition);
            pageViews.musicLayout.getSongStartTimeView().setTypeface(Launcher.instance.getTypeface());

            RelativeLayout.LayoutParams songEndTimeParams = new RelativeLayout.LayoutParams((seekBarWidth) / 4, seekBarHeight);
            songEndTimeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            pageViews.musicLayout.getSongEndTimeView().setLayoutParams(songEndTimeParams);
            pageViews.musicLayout.getSongEndTimeView().setGravity(Gravity.CENTER);
            pageViews.musicLayout.getSongEndTimeView().setText("00:00");
            pageViews.musicLayout.getSongEndTimeView().setTextColor(Color.WHITE);
            pageViews.musicLayout.getSongEndTimeView().setX(seekBarWidthAdjusted / 2 + padding * 2);
            pageViews.musicLayout.getSongEndTimeView().setY(seekBarVerticalPosition);
            pageViews.musicLayout.getSongEndTimeView().setTypeface(Launcher.instance.getTypeface());

            // Shuffle and repeat buttons are a tenth of the width, 90 for 900, placed from the
            // bottom-right corner. Shuffle sits at x -600 / 2.3 (about -260.9) and y -400, from
            // integer -1200 / 3; repeat sits at x -400 and y about -263.2. In both, the image is
            // inserted at index 1 after the badge, so it draws over the badge.
            int controlsRowHeight = width / 10;
            float shuffleVerticalOffset = negativePlayerSize * 2 / 3;

            pageViews.musicLayout.getShuffleButtonView().removeAllViews();

            RelativeLayout.LayoutParams shuffleButtonParams = new RelativeLayout.LayoutParams(controlsRowHeight, controlsRowHeight);
            pageViews.musicLayout.getShuffleButtonView().setLayoutParams(shuffleButtonParams);
            pageViews.musicLayout.getShuffleButtonView().setBackgroundColor(Color.TRANSPARENT);
            shuffleButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            shuffleButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            pageViews.musicLayout.getShuffleButtonView().setX(playerOffset / 2.3f);
            pageViews.musicLayout.getShuffleButtonView().setY(shuffleVerticalOffset);

            CircleBadgeView shuffleButton = new CircleBadgeView(context, controlsRowHeight, controlsRowHeight, color);
            RelativeLayout.LayoutParams shuffleButtonDesignParams = new RelativeLayout.LayoutParams(controlsRowHeight, controlsRowHeight);
            shuffleButton.setLayoutParams(shuffleButtonDesignParams);
            shuffleButtonDesignParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            shuffleButton.setBackgroundColor(Color.TRANSPARENT);
            pageViews.musicLayout.getShuffleButtonView().addView(shuffleButton);
            Launcher.appData.addObserver(shuffleButton);

            ImageView shuffleImage = new ImageView(context);
            RelativeLayout.LayoutParams shuffleImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            shuffleImage.setLayoutParams(shuffleImageParams);
            shuffleImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            shuffleImage.setImageResource(R.drawable.shuffel_image);
            LauncherUtils.addWord(shuffleImage, R.string.shuffle);
            shuffleImage.setPadding(padding, padding, padding, padding);
            pageViews.musicLayout.getShuffleButtonView().addView(shuffleImage, 1);

            float repeatVerticalOffset = playerOffset / 2.28f;
            float repeatHorizontalOffset = playerOffset / 1.5f;

            pageViews.musicLayout.getRepeatButtonView().removeAllViews();

            RelativeLayout.LayoutParams repeatButtonParams = new RelativeLayout.LayoutParams(controlsRowHeight, controlsRowHeight);
            pageViews.musicLayout.getRepeatButtonView().setLayoutParams(repeatButtonParams);
            repeatButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            repeatButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            pageViews.musicLayout.getRepeatButtonView().setX(repeatHorizontalOffset);
            pageViews.musicLayout.getRepeatButtonView().setY(repeatVerticalOffset);

            CircleBadgeView repeatButton = new CircleBadgeView(context, controlsRowHeight, controlsRowHeight, color);
            RelativeLayout.LayoutParams repeatButtonDesignParams = new RelativeLayout.LayoutParams(controlsRowHeight, controlsRowHeight);
            repeatButton.setLayoutParams(repeatButtonDesignParams);
            repeatButton.setBackgroundColor(Color.TRANSPARENT);
            pageViews.musicLayout.getRepeatButtonView().addView(repeatButton);
            Launcher.appData.addObserver(repeatButton);

            ImageView repeatImage = new ImageView(context);
            RelativeLayout.LayoutParams repeatImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            repeatImage.setLayoutParams(repeatImageParams);
            repeatImage.setImageResource(R.drawable.repeate_image);
            LauncherUtils.addWord(repeatImage, R.string.repeat);
            repeatImage.setPadding(padding, padding, padding, padding);
            pageViews.musicLayout.getRepeatButtonView().addView(repeatImage, 1);

            // 30 percent of screen height wide less one margin, and an eighth of screen height
            // tall, bottom-aligned and centred. Its y comes from DrawMath.mulDivAdd with screen
            // height, 3, 100 and -playerSize.
            int equalizerWidth = height * 30 / 100;
            float equalizerVerticalPosition = DrawMath.mulDivAdd(height, 3, 100, negativePlayerSize);

            pageViews.musicLayout.getEqualizerView().removeAllViews();
            EqualizerView equalizerEffect = pageViews.musicLayout.getEqualizerView();
            RelativeLayout.LayoutParams equalizerEffectParams = new RelativeLayout.LayoutParams(equalizerWidth - (padding), height / 8);
            equalizerEffect.setLayoutParams(equalizerEffectParams);
            equalizerEffectParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            equalizerEffectParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            equalizerEffect.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(equalizerEffect);
            equalizerEffect.setY(equalizerVerticalPosition);

            return mainLayout;
        }

        /**
         * Music page copy of the corner helper; the same rule applies, with positions above 1
         * aligned to the bottom and turned -90 degrees.
         */
        public final RelativeLayout createCornerPiece(Context context, int parentWidth, String color, int position) {
            int pieceLength = parentWidth / 6;
            DoubleChevronIconView cornerPiece = new DoubleChevronIconView(context, pieceLength, pieceLength, color);
            RelativeLayout.LayoutParams cornerParams = new RelativeLayout.LayoutParams(pieceLength, pieceLength);
            cornerPiece.setLayoutParams(cornerParams);
            cornerPiece.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(cornerPiece);
            if (position > 1) {
                cornerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                cornerPiece.setRotation(-90f);
            }
            return cornerPiece;
        }

        /**
         * Music page copy of the horizontal bar helper, shifted right by its own length to follow
         * the corner.
         */
        public final RelativeLayout createHorizontalBar(Context context, int parentWidth, String color, int position) {
            int barLength = parentWidth / 6;
            int barThickness = parentWidth / 30;
            CircleEndLineView horizontalBar = new CircleEndLineView(context, barLength, barThickness, color, position);
            RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(barLength, barThickness);
            horizontalBar.setX(barLength);
            horizontalBar.setLayoutParams(barParams);
            horizontalBar.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(horizontalBar);
            if (position > 1) {
                barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            return horizontalBar;
        }

        /**
         * Music page copy of the vertical bar helper; for bottom positions the second setY,
         * -parentWidth / 6, replaces the first.
         */
        public final RelativeLayout createVerticalBar(Context context, int parentWidth, String color, int position) {
            int barThickness = parentWidth / 30;
            int barLength = parentWidth / 6;
            VerticalCircleLineView verticalBar = new VerticalCircleLineView(context, barThickness, barLength, color, position);
            RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(barThickness, barLength);
            verticalBar.setY(barLength);
            verticalBar.setLayoutParams(barParams);
            verticalBar.setBackgroundColor(Color.TRANSPARENT);
            Launcher.appData.addObserver(verticalBar);

            if (position > 1) {
                barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                verticalBar.setY(-parentWidth / 6);
            }
            return verticalBar;
        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
        }
    }

    /**
     * Dialer page: a number display with a delete icon, a twelve-key pad at fixed offsets derived
     * from the page width, and a call button. Each key sends its label to DialKeyListener. The
     * number lives in the static numberField, so the most recently built dialer view owns it.
     */
    public static class DialerFragment extends Fragment {
        /**
         * Static and replaced on every onCreateView, so code that reads it sees the field of the
         * most recently built dialer page.
         */
        public static EditText numberField;
        /**
         * context and colorHex are set at the start of onCreateView and read by the frame and key
         * helpers, which take no context or colour argument, so those helpers must not run before
         * them.
         */
        public Context context;
        public Typeface typeface;
        public String colorHex;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            int width = HomePanel.pageWidth;
            int height = Launcher.instance.screenHeight;
            int padding = Launcher.instance.sideMargin;
            colorHex = Launcher.instance.getThemeColor();
            typeface = Launcher.instance.getTypeface();
            context = requireContext();

            RelativeLayout mainLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(width, height);
            mainLayout.setLayoutParams(mainParams);
            mainLayout.setBackgroundColor(Color.TRANSPARENT);

            mainLayout.addView(createCornerPiece(width, 0));
            mainLayout.addView(createHorizontalBar(width, 0));
            mainLayout.addView(createCornerPiece(width, 2));
            mainLayout.addView(createHorizontalBar(width, 2));
            mainLayout.addView(createVerticalBar(width, 0));
            mainLayout.addView(createVerticalBar(width, 2));

            // Number display
            Context fieldContext = context;
            // The field is the width less one margin by a seventh of the width, four margins down,
            // and the number text is three quarters of that less one margin. For 900 and a
            // 10-pixel margin: 890 by 128 at y 40, with 657 for the text and a left inset of 657 /
            // 6 = 109.
            int fieldWidth = width - padding;
            int fieldHeight = width / 7;
            int fieldTop = padding * 4;
            int numberWidth = fieldWidth * 3 / 4 - Launcher.instance.sideMargin;
            RelativeLayout fieldLayout = new RelativeLayout(fieldContext);
            ViewSteps.setRelativeSize(fieldWidth, fieldHeight, fieldLayout);
            float fieldX = 0;
            fieldLayout.setX(fieldX);
            fieldLayout.setY(fieldTop);
            fieldLayout.setBackgroundColor(Color.TRANSPARENT);
            app.icons.ChevronIconView numberFieldView = new app.icons.ChevronIconView(fieldContext, fieldWidth, fieldHeight, colorHex);
            RelativeLayout.LayoutParams numberFieldViewParams = new RelativeLayout.LayoutParams(fieldWidth, fieldHeight);
            numberFieldView.setLayoutParams(numberFieldViewParams);
            numberFieldView.setBackgroundColor(Color.TRANSPARENT);
            numberFieldViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            fieldLayout.addView(numberFieldView);
            Launcher.appData.addObserver(numberFieldView);

            numberField = new EditText(fieldContext);
            RelativeLayout.LayoutParams numberFieldParams = new RelativeLayout.LayoutParams(numberWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            numberField.setLayoutParams(numberFieldParams);
            numberField.setPadding(numberWidth / 6, 0, 0, 0);
            numberFieldParams.addRule(RelativeLayout.CENTER_VERTICAL);
            numberField.setX(fieldX);
            numberField.setText("");
            numberField.setMaxLines(1);
            numberField.setEllipsize(TextUtils.TruncateAt.END);
            numberField.setClickable(true);
            // Disabled, so it takes no typing; its text changes only through code, and the length
            // filter limits it to 15 characters.
            numberField.setEnabled(false);
            numberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            numberField.setCursorVisible(true);
            numberField.setTextColor(Color.WHITE);
            numberField.setGravity(Gravity.END);
            numberField.setBackgroundColor(Color.TRANSPARENT);
            // Both style numbers scale with the field: 890 / 80 = 11 and 890 / 60 = 14.
            LauncherUtils.setTextStyle(numberField, fieldWidth / 80, fieldWidth / 60, "ffffff", typeface, 0);
            numberFieldView.addView(numberField);
            numberField.setOnFocusChangeListener(new NoOpFocusListener());

            // A seventh of the field width, 127, vertically centred at x = field width less a
            // fifth, 712. A tap goes to BackspaceListener and a long press to
            // ClearLongClickListener.
            int cancelSize = fieldWidth / 7;
            CancelIconView cancelIcon = new CancelIconView(fieldContext, cancelSize, cancelSize, colorHex);
            RelativeLayout.LayoutParams cancelIconParams = new RelativeLayout.LayoutParams(cancelSize, cancelSize);
            cancelIcon.setLayoutParams(cancelIconParams);
            cancelIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            cancelIcon.setBackgroundColor(Color.TRANSPARENT);
            cancelIcon.setX(fieldWidth - fieldWidth / 5);
            numberFieldView.addView(cancelIcon);
            Launcher.appData.addObserver(cancelIcon);
            cancelIcon.setOnClickListener(new BackspaceListener());
            cancelIcon.setOnLongClickListener(new ClearLongClickListener());
            mainLayout.addView(fieldLayout);

            // Keypad
            Context keypadContext = context;
            // The keypad is the width plus a sixth tall, a sixth of screen height down, with keys
            // a quarter of the width square. Columns start at two margins, three eighths of the
            // width, and three quarters less two margins. Rows start at one margin, one key plus
            // two margins, half the width plus three margins, and four margins plus three quarters
            // of the width. For 900 and 10: columns 20, 337, 655 and rows 10, 245, 480, 715, an
            // even 235-pixel step.
            int keypadHeight = width / 6 + width;
            int keypadTop = height / 6;
            RelativeLayout keypadLayout = new RelativeLayout(keypadContext);
            ViewSteps.setRelativeSize(width, keypadHeight, keypadLayout);
            keypadLayout.setY(keypadTop);
            keypadLayout.setBackgroundColor(Color.TRANSPARENT);
            int keySpacing = width / 40;
            int keySize = width / 4;
            int firstColumnX = padding * 2;
            int tripleWidth = width * 3;
            int secondColumnX = tripleWidth / 8;
            keypadLayout.addView(createDialKey(keypadContext, keySize, firstColumnX, padding, "1"));
            keypadLayout.addView(createDialKey(keypadContext, keySize, secondColumnX, padding, "2"));
            int threeQuarterWidth = tripleWidth / 4;
            int thirdColumnX = threeQuarterWidth - firstColumnX;
            keypadLayout.addView(createDialKey(keypadContext, keySize, thirdColumnX, padding, "3"));
            int secondRowY = keySize + firstColumnX;
            keypadLayout.addView(createDialKey(keypadContext, keySize, firstColumnX, secondRowY, "4"));
            keypadLayout.addView(createDialKey(keypadContext, keySize, secondColumnX, secondRowY, "5"));
            keypadLayout.addView(createDialKey(keypadContext, keySize, thirdColumnX, secondRowY, "6"));
            int thirdRowY = width / 2 + padding * 3;
            keypadLayout.addView(createDialKey(keypadContext, keySize, firstColumnX, thirdRowY, "7"));
            keypadLayout.addView(createDialKey(keypadContext, keySize, secondColumnX, thirdRowY, "8"));
            keypadLayout.addView(createDialKey(keypadContext, keySize, thirdColumnX, thirdRowY, "9"));
            int fourthRowY = fieldTop + threeQuarterWidth;
            // The bottom row reads star, zero, hash from left to right even though zero is added
            // first; position comes only from x.
            keypadLayout.addView(createDialKey(keypadContext, keySize, secondColumnX, fourthRowY, "0"));
            keypadLayout.addView(createDialKey(keypadContext, keySize, firstColumnX, fourthRowY, "*"));
            keypadLayout.addView(createDialKey(keypadContext, keySize, thirdColumnX, fourthRowY, "#"));
            mainLayout.addView(keypadLayout);

            // Call button
            Context callContext = context;
            // One key square, horizontally centred five sevenths of the way down the screen. The
            // arrow background is inset by a sixth of the key, 37 for 225, and the phone icon is
            // half a key. The listener is on the outer container and receives this fragment and
            // the context.
            int callButtonY = height * 5 / 7;
            int callButtonPadding = keySize / 6;
            RelativeLayout callLayout = new RelativeLayout(callContext);
            RelativeLayout.LayoutParams callLayoutParams = new RelativeLayout.LayoutParams(keySize, keySize);
            callLayout.setLayoutParams(callLayoutParams);
            callLayout.setY(callButtonY);
            callLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ArrowIconView callBackground = new ArrowIconView(callContext, keySize, keySize, colorHex);
            RelativeLayout.LayoutParams callBackgroundParams = new RelativeLayout.LayoutParams(keySize, keySize);
            callBackground.setLayoutParams(callBackgroundParams);
            callBackground.setBackgroundColor(Color.TRANSPARENT);
            callBackground.setPadding(callButtonPadding, callButtonPadding, callButtonPadding, callButtonPadding);
            callBackgroundParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            callLayout.addView(callBackground);
            Launcher.appData.addObserver(callBackground);
            ImageView phoneIcon = new ImageView(callContext);
            RelativeLayout.LayoutParams phoneIconParams = new RelativeLayout.LayoutParams(keySize / 2, keySize / 2);
            phoneIcon.setLayoutParams(phoneIconParams);
            phoneIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            phoneIcon.setBackgroundColor(Color.TRANSPARENT);
            phoneIcon.setImageResource(R.drawable.phone);
            LauncherUtils.addWord(phoneIcon, R.string.call);
            callBackground.addView(phoneIcon);
            callLayout.setOnClickListener(new CallButtonListener(this, callContext));
            mainLayout.addView(callLayout);

            return mainLayout;
        }

        /**
         * The dialer's corner helper reads the context and colorHex fields instead of taking them
         * as arguments; orientation above 1 means bottom, as on the other pages.
         */
        public final RelativeLayout createCornerPiece(int layoutWidth, int orientation) {
            int size = layoutWidth / 6;
            DoubleChevronIconView cornerPiece = new DoubleChevronIconView(context, size, size, colorHex);
            RelativeLayout.LayoutParams cornerPieceParams = new RelativeLayout.LayoutParams(size, size);
            cornerPiece.setLayoutParams(cornerPieceParams);
            cornerPiece.setBackgroundColor(Color.TRANSPARENT);

            Launcher.appData.addObserver(cornerPiece);

            if (orientation > 1) {
                cornerPieceParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                cornerPiece.setRotation(-90);
            }

            return cornerPiece;
        }

        /**
         * Same bar geometry as the other pages, with context and colour taken from fields; for 900
         * it is 150 by 30 and starts 150 pixels in.
         */
        public final RelativeLayout createHorizontalBar(int layoutWidth, int orientation) {
            int size = layoutWidth / 6;
            int thickness = layoutWidth / 30;
            CircleEndLineView bar = new CircleEndLineView(context, size, thickness, colorHex, orientation);
            RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(size, thickness);
            bar.setX(size);
            bar.setLayoutParams(barParams);
            bar.setBackgroundColor(Color.TRANSPARENT);

            Launcher.appData.addObserver(bar);

            if (orientation > 1) {
                barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }

            return bar;
        }

        /**
         * Vertical bar from fields; the top one starts one sixth of the width down and the bottom
         * one is aligned to the bottom and lifted by the same amount.
         */
        public final RelativeLayout createVerticalBar(int layoutWidth, int orientation) {
            int thickness = layoutWidth / 30;
            int size = layoutWidth / 6;
            VerticalCircleLineView verticalBar = new VerticalCircleLineView(context, thickness, size, colorHex, orientation);
            RelativeLayout.LayoutParams verticalBarParams = new RelativeLayout.LayoutParams(thickness, size);
            verticalBar.setY(size);
            verticalBar.setLayoutParams(verticalBarParams);
            verticalBar.setBackgroundColor(Color.TRANSPARENT);

            Launcher.appData.addObserver(verticalBar);

            if (orientation > 1) {
                verticalBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                verticalBar.setY(-layoutWidth / 6);
            }

            return verticalBar;
        }

        /**
         * Builds one key at x, y: a square container with an arrow background centred in it and a
         * curved label three quarters of the key tall, 225 - 56 = 169 for a 225 key. The listener
         * on the container carries the label string, so each key reports its own character. Both
         * the background and the label are registered with Launcher.appData.
         */
        public final RelativeLayout createDialKey(Context context, int keySize, int x, int y, String label) {
            RelativeLayout keyLayout = new RelativeLayout(context);
            ViewSteps.setRelativeSize(keySize, keySize, keyLayout);
            keyLayout.setX(x);
            keyLayout.setY(y);
            keyLayout.setBackgroundColor(Color.TRANSPARENT);
            ArrowIconView keyBackground = new ArrowIconView(context, keySize, keySize, colorHex);
            RelativeLayout.LayoutParams keyBackgroundParams = new RelativeLayout.LayoutParams(keySize, keySize);
            keyBackground.setLayoutParams(keyBackgroundParams);
            keyBackgroundParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            keyBackground.setBackgroundColor(Color.TRANSPARENT);
            keyLayout.addView(keyBackground);
            Launcher.appData.addObserver(keyBackground);
            int labelHeight = keySize - keySize / 4;
            CurvedTextView keyLabel = new CurvedTextView(context, keySize, labelHeight, Launcher.instance.getTypeface(), label);
            keyLabel.setLayoutParams(new RelativeLayout.LayoutParams(keySize, labelHeight));
            keyLabel.setBackgroundColor(Color.TRANSPARENT);
            keyBackground.addView(keyLabel);
            Launcher.appData.addObserver(keyLabel);
            keyLayout.setOnClickListener(new DialKeyListener(label));
            return keyLayout;
        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
        }
    }
}
