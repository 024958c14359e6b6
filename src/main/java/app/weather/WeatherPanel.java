/*
 * Builds the launcher's weather page and its settings, and fetches current weather for a city name
 * on a background task. createWeatherView inflates the root layout and stacks a forecast view at
 * index 0 of a scrolling column, with a settings block at index 1 holding refresh, change-city and
 * temperature-unit rows. Tapping the change-city row builds a search dialog inside a shared
 * overlay. It assigns the fields that WeatherTask later reads in search mode, so a search-mode
 * task must only run after that dialog exists. WeatherTask either stores the fetched weather in
 * the theme's preferences or shows the found city for confirmation. hasPrevious and hasNext
 * dismiss these layers one at a time.
 */
package app.weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.customkeyboard.CustomKeyboard;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.about.IconLinearView;
import app.about.OutlineIconView;
import app.about.PageBase;
import app.about.StripedPatternView;
import forecast.ForecastView;
import app.util.AppPreferences;
import app.util.LauncherUtils;
import app.util.PageNavigation;
import app.util.ViewSteps;

/**
 * Most fields are public and are written both by the view-building methods and by WeatherTask
 * callbacks, so they hold whatever the latest dialog or page build created.
 */
public final class WeatherPanel extends PageBase implements PageNavigation {

    public static String language;
    public static String region;
    /**
     * Looked up from the inflated layout in createWeatherView. WeatherTask shows it before the
     * request and hides it afterwards, and hasNext also hides it when it is open outside search
     * mode.
     */
    public RelativeLayout weatherProgressLayout;

    /**
     * Holds the raw response body of the last successful city search. It stays empty until
     * WeatherTask finds a city in search mode.
     */
    public String cityJson = "";

    /**
     * Recreated each time the search dialog opens, so it is null until the change-city row has
     * been tapped once. WeatherTask writes the found city name or a not-found message here.
     */
    public TextView cityNameView;
    public TextView confirmPromptView;

    /**
     * Starts false. hasPrevious and hasNext both branch on it to decide whether navigation is
     * consumed.
     */
    public boolean searchMode = false;

    public TextView clearButton;
    public TextView searchButton;

    /**
     * Set to screenHeight / 3 in createWeatherView before any row is built. Each settings row is a
     * third of it, so with screenHeight 1800 this is 600, each row is 200 px and each row's text
     * line is (200 - 3) / 2 = 98 px.
     */
    public int rowHeight3;

    /**
     * Sits at the same Y as cityButtonsLayout inside the dialog, and WeatherTask swaps their
     * visibility once a city is found.
     */
    public LinearLayout confirmButtonsLayout;
    public RelativeLayout cityButtonsLayout;
    /**
     * Full-screen dimmed container that hosts the search dialog. clearOverlay empties and hides
     * it, which is how a dialog is detached.
     */
    public RelativeLayout overlayLayout;
    public RelativeLayout weatherRootLayout;
    /**
     * Child 0 is always the forecast view and child 1 the settings block. replaceForecastView
     * depends on that order.
     */
    public LinearLayout contentLayout;
    public EditText cityEditText;
    public RelativeLayout searchDialogLayout;
    public RelativeLayout secondaryDialogLayout;
    public TextView lastRefreshView;
    public LinearLayout refreshLayout;
    public TextView tempUnitView;

    @Override
    public final boolean hasPrevious() {
        // In search mode, recolors both system bars with the header color and reports that a
        // previous step exists. Otherwise it resets the launcher to home and returns false.
        if (searchMode) {
            LauncherUtils.setSystemBarColors(headerColor, headerColor);
            return true;
        } else {
            LauncherUtils.resetToHome();
            return false;
        }
    }

    @Override
    public final boolean hasNext() {
        // Checks are ordered so that each call closes only the topmost layer and returns true:
        // first the progress overlay (outside search mode), then the search dialog, then the
        // secondary dialog. A dialog counts as open only while it still has a parent.
        if (weatherProgressLayout != null
                && weatherProgressLayout.getVisibility() == View.VISIBLE
                && !searchMode) {
            weatherProgressLayout.setVisibility(View.GONE);
            return true;
        } else if (searchDialogLayout != null
                && searchDialogLayout.getParent() != null) {
            // clearOverlay removes every child of the overlay, including this dialog. Nulling the
            // field afterwards keeps the getParent check from matching a detached view on the next
            // call.
            clearOverlay();
            searchDialogLayout = null;
            // Restores the banner that the city row's click handler cleared before opening the
            // dialog.
            Launcher.instance.ensureBannerVisible();
            return true;
        } else if (secondaryDialogLayout != null
                && secondaryDialogLayout.getParent() != null) {
            clearOverlay();
            secondaryDialogLayout = null;
            Launcher.instance.ensureBannerVisible();
            return true;
        } else if (!searchMode) {
            // Nothing was open and search mode is off, so the bars are recolored and false tells
            // the caller that navigation was not consumed.
            LauncherUtils.setSystemBarColors("00051324", "00051324");
            return false;
        } else {
            // In search mode with no layer left to close, the call is still consumed.
            return true;
        }
    }

    /**
     * Swaps the forecast at index 0 for a freshly built ForecastView, so it reflects the theme's
     * current stored values. It does nothing when the content column is missing or empty.
     */
    public static void replaceForecastView(WeatherPanel panel) {
        if (panel.contentLayout != null && panel.contentLayout.getChildAt(0) != null) {
            panel.contentLayout.removeViewAt(0);
            panel.contentLayout.addView(panel.createForecastView(), 0);
        }
    }

    /**
     * Builds the change-city settings row. rowHeight3 must already be set, which createWeatherView
     * does before calling this, otherwise the row gets zero height.
     */
    public final LinearLayout createCityButton() {
        final IconLinearView cityButton = new IconLinearView(launcher, screenWidth - unit * 6, rowHeight3 / 3, this.themeColorHex);
        cityButton.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - unit * 6, rowHeight3 / 3));
        cityButton.setOrientation(LinearLayout.VERTICAL);
        cityButton.setBackgroundColor(Color.TRANSPARENT);
        cityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked at tap time. Without a network no dialog is built and
                // only a message is shown.
                if (LauncherUtils.isNetworkAvailable()) {
                    // The scroll view is added to the main layout after the overlay and so draws
                    // above it. bringToFront is needed for the dialog to appear on top.
                    overlayLayout.bringToFront();
                    overlayLayout.setVisibility(View.VISIBLE);

                    ViewGroup overlay = overlayLayout;

                    // The ad layout is cleared while the dialog is up. hasNext shows the banner
                    // again when the dialog is dismissed.
                    Launcher.instance.clearAdLayout();
                    // A new dialog is built on every tap, which replaces cityEditText,
                    // cityNameView, confirmPromptView and the button fields that WeatherTask
                    // updates.
                    searchDialogLayout = new RelativeLayout(launcher);
                    ViewSteps.setRelativeSize(-1, -1, searchDialogLayout);
                    searchDialogLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                    // Tapping the dimmed area outside the pattern view dismisses the dialog
                    // through DismissClickListener.
                    searchDialogLayout.setOnClickListener(new DismissClickListener(WeatherPanel.this));

                    // All dialog geometry derives from screen width. With a width of 1080:
                    // smallGap 27, dialogSize 864, buttonWidth 108 + 432 = 540, rowHeight 77,
                    // buttonHeight 115, halfDialog 432 and buttonsY 432 + 231 = 663.
                    int smallGap = screenWidth / 40;
                    int dialogSize = screenWidth - (screenWidth / 5);
                    int buttonWidth = dialogSize / 8 + dialogSize / 2;
                    int rowHeight = buttonWidth / 7;
                    int buttonHeight = rowHeight * 3 / 2;
                    float halfDialog = dialogSize / 2.0f;
                    float buttonsY = halfDialog + rowHeight * 3;

                    StripedPatternView patternView = new StripedPatternView(launcher, dialogSize, dialogSize, themeColorHex);
                    RelativeLayout.LayoutParams popupLayoutParams = new RelativeLayout.LayoutParams(dialogSize, dialogSize);
                    patternView.setLayoutParams(popupLayoutParams);
                    popupLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    // Lifts the centered square by two gaps, which is 54 px at a width of 1080.
                    patternView.setY(-smallGap * 2);
                    // Being clickable keeps taps inside the dialog from reaching the dismiss
                    // listener on the background.
                    patternView.setClickable(true);
                    patternView.setBackgroundColor(Color.TRANSPARENT);
                    searchDialogLayout.addView(patternView);

                    RelativeLayout searchTitleLayout = new RelativeLayout(launcher);
                    RelativeLayout.LayoutParams searchTitleLayoutParams = new RelativeLayout.LayoutParams(dialogSize, dialogSize / 6);
                    searchTitleLayout.setLayoutParams(searchTitleLayoutParams);
                    searchTitleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    searchTitleLayout.setY(screenWidth / 40.0f);
                    searchTitleLayout.setGravity(Gravity.CENTER);
                    searchTitleLayout.setPadding(smallGap * 2, 0, smallGap * 2, 0);
                    searchTitleLayout.setBackgroundColor(Color.TRANSPARENT);
                    patternView.addView(searchTitleLayout);

                    final TextView searchTitleText = new TextView(launcher);
                    ViewSteps.setTextRes(launcher, R.string.changeCity, searchTitleText);
                    searchTitleText.setPadding(smallGap / 2, smallGap / 2, smallGap / 2, smallGap / 2);
                    searchTitleText.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    searchTitleText.setTextColor(Color.WHITE);
                    searchTitleText.setEllipsize(TextUtils.TruncateAt.END);
                    searchTitleText.setMaxLines(1);
                    LauncherUtils.setTextStyle(searchTitleText, 24, fontSizeOffset, "FFFFFF", typeface, Typeface.NORMAL);
                    searchTitleLayout.addView(searchTitleText);

                    RelativeLayout settingCityNameLayout = new RelativeLayout(launcher);
                    int fieldWidth = dialogSize - smallGap * 8;
                    RelativeLayout.LayoutParams settingCityNameLayoutParams = new RelativeLayout.LayoutParams(fieldWidth, buttonHeight);
                    settingCityNameLayout.setLayoutParams(settingCityNameLayoutParams);
                    // Centers the input field horizontally. At width 1080, fieldWidth is 864 - 216
                    // = 648 and x is 432 - 324 = 108.
                    settingCityNameLayout.setX(halfDialog - fieldWidth / 2.0f);
                    settingCityNameLayout.setY(dialogSize / 4.0f);
                    patternView.addView(settingCityNameLayout);
                    settingCityNameLayout.setBackgroundColor(Color.YELLOW);

                    // Gives the field a rounded outline in the theme color.
                    LauncherUtils.setRoundedBackground(settingCityNameLayout, "00000000", themeColorHex, smallGap / 6, 100);

                    cityEditText = new EditText(launcher);
                    RelativeLayout.LayoutParams cityEditTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    cityEditTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    cityEditText.setLayoutParams(cityEditTextParams);
                    cityEditText.setBackgroundColor(Color.TRANSPARENT);
                    cityEditText.setHint(launcher.getResources().getString(R.string.search_city));
                    cityEditText.setHintTextColor(Color.parseColor("#80FFFFFF"));
                    cityEditText.setEllipsize(TextUtils.TruncateAt.END);
                    // City input is limited to 50 characters.
                    cityEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                    cityEditText.setMaxLines(1);
                    cityEditText.setGravity(Gravity.CENTER_VERTICAL);
                    settingCityNameLayout.addView(cityEditText);
                    cityEditText.setPadding(smallGap, 0, smallGap, 0);
                    LauncherUtils.setTextStyle(cityEditText, 14, fontSizeOffset, "FFFFFF", typeface, Typeface.NORMAL);

                    // The system keyboard is used before API 24 or when the user prefers it.
                    // Otherwise the custom QWERTY keyboard attaches itself to the field instead of
                    // setting an input type.
                    if (!LauncherUtils.isApi24OrLater() || AppPreferences.instance.isUseDefaultKeyboard()) {
                        cityEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        CustomKeyboard mCustomKeyboard = new CustomKeyboard(launcherCopy, launcher, R.xml.qwerty_layout);
                        mCustomKeyboard.registerEditText(cityEditText);
                    }

                    RelativeLayout settingCityInfoLayout = new RelativeLayout(launcher);
                    RelativeLayout.LayoutParams settingCityInfoLayoutParams = new RelativeLayout.LayoutParams(dialogSize, rowHeight);
                    settingCityInfoLayout.setLayoutParams(settingCityInfoLayoutParams);
                    settingCityInfoLayout.setGravity(Gravity.CENTER);
                    // Places the found-city line just above the middle. At width 1080 this is 432
                    // - 61.7 = 370.3.
                    settingCityInfoLayout.setY(halfDialog - dialogSize / 14.0f);
                    patternView.addView(settingCityInfoLayout);

                    cityNameView = new TextView(launcher);
                    RelativeLayout.LayoutParams cityNameViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    cityNameViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    cityNameView.setLayoutParams(cityNameViewParams);
                    cityNameView.setText("");
                    cityNameView.setGravity(Gravity.CENTER);
                    settingCityInfoLayout.addView(cityNameView);
                    LauncherUtils.setTextStyle(cityNameView, 18, fontSizeOffset, "FFFFFF", typeface, Typeface.NORMAL);

                    RelativeLayout confirmPromptLayout = new RelativeLayout(launcher);
                    RelativeLayout.LayoutParams confirmPromptLayoutParams = new RelativeLayout.LayoutParams(dialogSize, rowHeight);
                    confirmPromptLayout.setLayoutParams(confirmPromptLayoutParams);
                    confirmPromptLayout.setGravity(Gravity.CENTER);
                    // Places the confirmation prompt two rows below the middle. At width 1080 this
                    // is 432 - 54 + 154 = 532.
                    confirmPromptLayout.setY(halfDialog - smallGap * 2 + rowHeight * 2);
                    patternView.addView(confirmPromptLayout);

                    confirmPromptView = new TextView(launcher);
                    RelativeLayout.LayoutParams confirmPromptViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    confirmPromptViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    confirmPromptView.setLayoutParams(confirmPromptViewParams);
                    confirmPromptView.setGravity(Gravity.CENTER);
                    confirmPromptLayout.addView(confirmPromptView);
                    LauncherUtils.setTextStyle(confirmPromptView, 14, fontSizeOffset, "FFFFFF", typeface, Typeface.NORMAL);

                    // Holds the clear and search buttons at buttonsY, the same Y as
                    // confirmButtonsLayout. Only one of the two groups is meant to be visible at a
                    // time.
                    cityButtonsLayout = new RelativeLayout(launcher);
                    RelativeLayout.LayoutParams cityButtonsLayoutParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
                    cityButtonsLayout.setLayoutParams(cityButtonsLayoutParams);
                    cityButtonsLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    cityButtonsLayout.setBackgroundColor(Color.TRANSPARENT);
                    cityButtonsLayout.setY(buttonsY);
                    patternView.addView(cityButtonsLayout);

                    OutlineIconView clearButtonOutline = new OutlineIconView(launcher, buttonWidth, buttonHeight, themeColorHex);
                    RelativeLayout.LayoutParams clearButtonOutlineParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
                    clearButtonOutline.setLayoutParams(clearButtonOutlineParams);
                    clearButtonOutlineParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    clearButtonOutline.setBackgroundColor(Color.TRANSPARENT);
                    cityButtonsLayout.addView(clearButtonOutline);

                    // Clear and search are stacked in the same full-size container. Clear starts
                    // hidden so only search is visible and receives taps.
                    RelativeLayout clearSearchButtonsLayout = new RelativeLayout(launcher);
                    RelativeLayout.LayoutParams clearSearchButtonsLayoutParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
                    clearSearchButtonsLayout.setLayoutParams(clearSearchButtonsLayoutParams);
                    clearSearchButtonsLayout.setBackgroundColor(Color.TRANSPARENT);
                    cityButtonsLayout.addView(clearSearchButtonsLayout);

                    clearButton = new TextView(launcher);
                    RelativeLayout.LayoutParams clearButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    clearButton.setLayoutParams(clearButtonParams);
                    ViewSteps.setTextRes(launcher, R.string.clear, clearButton);
                    clearButton.setTextColor(Color.WHITE);
                    clearButton.setGravity(Gravity.CENTER);
                    clearButton.setEllipsize(TextUtils.TruncateAt.END);
                    clearButton.setMaxLines(1);
                    clearButton.setPadding(smallGap / 2, 0, smallGap / 2, 0);
                    clearButton.setPadding(smallGap, 1, smallGap, 1);
                    clearSearchButtonsLayout.addView(clearButton);
                    // Hidden until a search fails, when WeatherTask shows it.
                    clearButton.setVisibility(View.GONE);
                    LauncherUtils.setTextStyle(clearButton, 12, fontSizeOffset, "FFFFFF", typeface, Typeface.NORMAL);

                    searchButton = new TextView(launcher);
                    RelativeLayout.LayoutParams searchButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    searchButton.setLayoutParams(searchButtonParams);
                    ViewSteps.setTextRes(launcher, R.string.search_city, searchButton);
                    searchButton.setTextColor(Color.WHITE);
                    searchButton.setPadding(smallGap / 2, 0, smallGap / 2, 0);
                    searchButton.setGravity(Gravity.CENTER);
                    searchButton.setEllipsize(TextUtils.TruncateAt.END);
                    searchButton.setMaxLines(1);
                    searchButton.setPadding(smallGap, 1, smallGap, 1);
                    clearSearchButtonsLayout.addView(searchButton);
                    LauncherUtils.setTextStyle(searchButton, 12, fontSizeOffset, "FFFFFF", typeface, Typeface.NORMAL);

                    confirmButtonsLayout = new LinearLayout(launcher);
                    LinearLayout.LayoutParams confirmButtonsLayoutParams = new LinearLayout.LayoutParams(dialogSize, rowHeight);
                    confirmButtonsLayout.setLayoutParams(confirmButtonsLayoutParams);
                    confirmButtonsLayout.setOrientation(LinearLayout.HORIZONTAL);
                    confirmButtonsLayout.setGravity(Gravity.CENTER);
                    confirmButtonsLayout.setY(buttonsY);
                    // Hidden until WeatherTask finds a city.
                    confirmButtonsLayout.setVisibility(View.GONE);
                    patternView.addView(confirmButtonsLayout);

                    // Yes and No are each a third of the dialog wide and are pushed apart by one
                    // gap each, left and right.
                    OutlineIconView yesButtonOutline = new OutlineIconView(launcher, dialogSize / 3, rowHeight, themeColorHex);
                    RelativeLayout.LayoutParams yesButtonOutlineParams = new RelativeLayout.LayoutParams(dialogSize / 3, rowHeight);
                    yesButtonOutline.setLayoutParams(yesButtonOutlineParams);
                    yesButtonOutline.setX(-smallGap);
                    yesButtonOutline.setBackgroundColor(Color.TRANSPARENT);
                    confirmButtonsLayout.addView(yesButtonOutline);

                    TextView yesButton = new TextView(launcher);
                    RelativeLayout.LayoutParams yesButtonParams = new RelativeLayout.LayoutParams(dialogSize / 3, RelativeLayout.LayoutParams.MATCH_PARENT);
                    yesButtonParams.setMargins(0, 0, 0, 0);
                    yesButton.setLayoutParams(yesButtonParams);
                    ViewSteps.setTextRes(launcher, R.string.yes, yesButton);
                    yesButton.setEllipsize(TextUtils.TruncateAt.END);
                    yesButton.setMaxLines(1);
                    yesButton.setPadding((smallGap / 2) / 3, 0, (smallGap / 2) / 3, 0);
                    yesButton.setTextColor(Color.WHITE);
                    yesButton.setGravity(Gravity.CENTER);
                    LauncherUtils.setTextStyle(yesButton, 12, fontSizeOffset, "FFFFFF", typeface, Typeface.NORMAL);
                    yesButtonOutline.addView(yesButton);
                    // Confirming loads weather through WeatherLoadClickListener.
                    yesButton.setOnClickListener(new WeatherLoadClickListener(WeatherPanel.this));

                    TextView noButton = new TextView(launcher);
                    OutlineIconView noButtonOutline = new OutlineIconView(launcher, dialogSize / 3, rowHeight, themeColorHex);
                    RelativeLayout.LayoutParams noButtonOutlineParams = new RelativeLayout.LayoutParams(dialogSize / 3, rowHeight);
                    noButtonOutline.setLayoutParams(noButtonOutlineParams);
                    noButtonOutline.setX(smallGap);
                    noButtonOutline.setBackgroundColor(Color.TRANSPARENT);
                    confirmButtonsLayout.addView(noButtonOutline);

                    yesButtonParams.setMargins(0, 0, 0, 0);
                    noButton.setLayoutParams(yesButtonParams);
                    ViewSteps.setTextRes(launcher, R.string.no, noButton);
                    noButton.setEllipsize(TextUtils.TruncateAt.END);
                    noButton.setMaxLines(1);
                    noButton.setPadding((smallGap / 2) / 3, 0, (smallGap / 2) / 3, 0);
                    noButton.setTextColor(Color.WHITE);
                    noButton.setGravity(Gravity.CENTER);
                    LauncherUtils.setTextStyle(noButton, 12, fontSizeOffset, "FFFFFF", typeface, Typeface.NORMAL);
                    noButtonOutline.addView(noButton);
                    // Declining is handled by ClearSearchClickListener.
                    noButton.setOnClickListener(new ClearSearchClickListener(WeatherPanel.this));

                    // Listeners are attached only after every field they can touch has been
                    // assigned.
                    searchButton.setOnClickListener(new SearchClickListener(WeatherPanel.this));

                    clearButton.setOnClickListener(new ResetSearchClickListener(WeatherPanel.this));

                    // Typing in the field is observed by SearchTextWatcher.
                    cityEditText.addTextChangedListener(new SearchTextWatcher(WeatherPanel.this));

                    // Attached last, so the dialog appears fully built. From now on hasNext sees
                    // it as open because it has a parent.
                    overlay.addView(searchDialogLayout);
                } else {
                    String msg = launcher.getResources().getString(R.string.connectToInternet);
                    // On API 22 and later the message is a snackbar anchored to the content
                    // column, otherwise a short toast.
                    if (Build.VERSION.SDK_INT >= 22) {
                        LauncherUtils.showSnackbar(contentLayout, msg, themeColorHex);
                    } else
                        Toast.makeText(launcher, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Label line of the row, using the same half-row height as the refresh and unit rows.
        TextView cityNameText = new TextView(launcher);
        cityNameText.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (rowHeight3 / 3 - 3) / 2));
        ViewSteps.setTextRes(launcher, R.string.changeCity, cityNameText);
        cityNameText.setPadding(35, 0, 0, 0);
        cityNameText.setGravity(Gravity.BOTTOM);
        LauncherUtils.setTextStyle(cityNameText, 15, fontSizeOffset, "FFFFFF", typeface, Typeface.NORMAL);
        cityButton.addView(cityNameText);

        TextView tempCityView = new TextView(launcher);
        LinearLayout.LayoutParams tempCityParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        tempCityParams.setMargins(40, 0, 0, 0);
        tempCityView.setLayoutParams(tempCityParams);
        // Shows the city currently stored in the theme, under the label.
        tempCityView.setText(theme.getTempCity());
        tempCityView.setGravity(Gravity.CENTER_VERTICAL);
        tempCityView.setY(0 - unit);
        LauncherUtils.setTextStyle(tempCityView, 12, fontSizeOffset, "80FFFFFF", typeface, Typeface.NORMAL);
        cityButton.addView(tempCityView);
        return cityButton;
    }

    /**
     * Detaches every dialog from the overlay and hides it. It does nothing before
     * createWeatherView has created the overlay.
     */
    public final void clearOverlay() {
        if (overlayLayout != null) {
            overlayLayout.removeAllViews();
            overlayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The forecast takes the full width and 66% of the screen height, for example 1188 px of an
     * 1800 px screen.
     */
    public final RelativeLayout createForecastView() {
        ForecastView forecastView = new ForecastView(launcher, screenWidth, screenHeight, typeface, theme);
        forecastView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, (int) (screenHeight * 0.66f)));
        forecastView.setBackgroundColor(Color.TRANSPARENT);
        return forecastView;
    }

    /**
     * init runs first so the inherited sizes, theme and colors are ready before any view is built.
     * Returns the inflated root, which is the caller's to attach.
     */
    public final View createWeatherView() {
        init();
        LayoutInflater mInflater = (LayoutInflater) launcher.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated layout depends on the API level, and both variants must contain the
        // weatherBackground and weatherProgBarLay ids.
        if (LauncherUtils.isApi24OrLater()) {
            weatherRootLayout = (RelativeLayout) mInflater.inflate(R.layout.activity_weather,
                    null);
        } else {
            weatherRootLayout = (RelativeLayout) mInflater.inflate(R.layout.activity_weather_below_api,
                    null);
        }
        // Catches taps on the root so they don't fall through to views underneath.
        LauncherUtils.setEmptyClickListener(weatherRootLayout);
        LauncherUtils.setSystemBarColors(headerColor, headerColor);

        RelativeLayout mainLayout = (RelativeLayout) weatherRootLayout.findViewById(R.id.weatherBackground);

        mainLayout.setBackgroundColor(Color.parseColor("#" + headerColor));

        // Registers this page as the launcher's current dialog.
        Launcher.instance.currentDialog = this;
        overlayLayout = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams overlayLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlayLayout.setLayoutParams(overlayLayoutParams);
        // Same dim color as the search dialog background.
        overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        overlayLayout.setClickable(true);
        mainLayout.addView(overlayLayout);
        // Added before the scroll view, so it sits below it until bringToFront is called in the
        // city row's click handler.
        overlayLayout.setVisibility(View.GONE);

        weatherProgressLayout = (RelativeLayout) weatherRootLayout.findViewById(R.id.weatherProgBarLay);
        // Swallows taps while the progress overlay is shown
        weatherProgressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Scrolls the forecast and settings column.
        ScrollView scrollView = new ScrollView(launcher);
        LinearLayout.LayoutParams scrollLayoutParams = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(scrollLayoutParams);
        mainLayout.addView(scrollView);

        contentLayout = new LinearLayout(launcher);
        LinearLayout.LayoutParams cLayoutParams = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(cLayoutParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(contentLayout);

        // Forecast goes in first at index 0, which replaceForecastView relies on.
        contentLayout.addView(createForecastView(), 0);

        RelativeLayout newLayout = new RelativeLayout(launcher);
        newLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        newLayout.setGravity(Gravity.CENTER);
        newLayout.setBackgroundColor(Color.TRANSPARENT);

        refreshLayout = new LinearLayout(launcher);
        LinearLayout.LayoutParams refreshLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        refreshLayout.setLayoutParams(refreshLayoutParams);
        refreshLayout.setOrientation(LinearLayout.VERTICAL);
        refreshLayout.setGravity(Gravity.CENTER);
        newLayout.addView(refreshLayout);

        // Must be set before createCityButton and the unit row are built below, because their
        // sizes derive from it.
        rowHeight3 = screenHeight / 3;
        final IconLinearView refreshButton = new IconLinearView(launcher, screenWidth - unit * 6, rowHeight3 / 3, themeColorHex);
        refreshButton.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - unit * 6, rowHeight3 / 3));
        refreshButton.setGravity(Gravity.CENTER);
        refreshButton.setOrientation(LinearLayout.VERTICAL);
        refreshButton.setBackgroundColor(Color.TRANSPARENT);
        // Refresh requests are handled by WeatherRefreshListener.
        refreshButton.setOnClickListener(new WeatherRefreshListener(this));

        TextView refreshText = new TextView(launcher);
        refreshText.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (rowHeight3 / 3 - 3) / 2));
        ViewSteps.setTextRes(launcher, R.string.refresh, refreshText);
        refreshText.setPadding(35, 0, 0, 0);
        refreshText.setGravity(Gravity.BOTTOM);
        refreshText.setBackgroundColor(Color.TRANSPARENT);
        LauncherUtils.setTextStyle(refreshText, 15, fontSizeOffset, "FFFFFF", typeface, Typeface.NORMAL);
        refreshButton.addView(refreshText);

        // Second half of the refresh row: a caption followed by the stored last-refresh time.
        LinearLayout lastUpdateLayout = new LinearLayout(launcher);
        LinearLayout.LayoutParams lastUpdateLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (rowHeight3 / 3 - 3) / 2);
        lastUpdateLayout.setLayoutParams(lastUpdateLayoutParams);
        lastUpdateLayout.setOrientation(LinearLayout.HORIZONTAL);
        lastUpdateLayout.setBackgroundColor(Color.TRANSPARENT);
        refreshButton.addView(lastUpdateLayout);

        TextView lastUpdateText = new TextView(launcher);
        LinearLayout.LayoutParams lastUpdateTextParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lastUpdateTextParams.setMargins(40, 0, 0, 0);
        lastUpdateText.setLayoutParams(lastUpdateTextParams);
        lastUpdateText.setText(launcher.getResources().getString(R.string.lastRefresh));
        lastUpdateText.setGravity(Gravity.CENTER_VERTICAL);
        lastUpdateText.setY(0 - unit);
        LauncherUtils.setTextStyle(lastUpdateText, 12, fontSizeOffset, "80FFFFFF", typeface, Typeface.NORMAL);
        lastUpdateLayout.addView(lastUpdateText);

        // Kept as a field so WeatherTask can update the time after a successful fetch.
        lastRefreshView = new TextView(launcher);
        LinearLayout.LayoutParams lastRefreshViewParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lastRefreshViewParams.setMargins(10, 0, 0, 0);
        lastRefreshView.setLayoutParams(lastRefreshViewParams);
        lastRefreshView.setText(theme.getLastRefreshTime());
        lastRefreshView.setGravity(Gravity.CENTER_VERTICAL);
        lastRefreshView.setY(0 - unit);
        LauncherUtils.setTextStyle(lastRefreshView, 12, fontSizeOffset, "80FFFFFF", typeface, Typeface.NORMAL);
        lastUpdateLayout.addView(lastRefreshView);

        // Settings rows are inserted in order: refresh at 0, change city at 1 and unit at 2.
        refreshLayout.addView(refreshButton, 0);
        refreshLayout.addView(createCityButton(), 1);

        final IconLinearView tempUnitButton = new IconLinearView(launcher, screenWidth - unit * 6, rowHeight3 / 3, themeColorHex);
        tempUnitButton.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - unit * 6, rowHeight3 / 3));
        tempUnitButton.setOrientation(LinearLayout.VERTICAL);
        tempUnitButton.setBackgroundColor(Color.TRANSPARENT);
        // Unit changes go through UnitDialogClickListener.
        tempUnitButton.setOnClickListener(new UnitDialogClickListener(this));

        TextView tempUnitText = new TextView(launcher);
        tempUnitText.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (rowHeight3 / 3 - 3) / 2));
        ViewSteps.setTextRes(launcher, R.string.tempUnit, tempUnitText);
        tempUnitText.setEllipsize(TextUtils.TruncateAt.END);
        tempUnitText.setMaxLines(1);
        tempUnitText.setBackgroundColor(Color.TRANSPARENT);
        tempUnitText.setPadding(35, 0, 0, 0);
        tempUnitText.setGravity(Gravity.BOTTOM);
        LauncherUtils.setTextStyle(tempUnitText, 15, fontSizeOffset, "FFFFFF", typeface, Typeface.NORMAL);
        tempUnitButton.addView(tempUnitText);

        tempUnitView = new TextView(launcher);
        LinearLayout.LayoutParams tempUnitParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        tempUnitParams.setMargins(40, 0, 0, 0);
        tempUnitView.setLayoutParams(tempUnitParams);

        // Only the exact value "C" shows Celsius. Any other value, including null, shows
        // Fahrenheit.
        if ("C".equals(theme.getTempUnit())) {
            ViewSteps.setTextRes(launcher, R.string.celsius, tempUnitView);
        } else {
            ViewSteps.setTextRes(launcher, R.string.fahrenheit, tempUnitView);

        }

        tempUnitView.setGravity(Gravity.CENTER_VERTICAL);
        tempUnitView.setY(0 - unit);
        LauncherUtils.setTextStyle(tempUnitView, 12, fontSizeOffset, "80FFFFFF", typeface, Typeface.NORMAL);
        tempUnitButton.addView(tempUnitView);

        refreshLayout.addView(tempUnitButton, 2);
        // Settings block sits below the forecast at index 1.
        contentLayout.addView(newLayout, 1);

        return weatherRootLayout;
    }


    /**
     * Fetches the current weather for a city name; either stores it as the
     * current weather or shows the found city for confirmation.
     */
    @SuppressLint("StaticFieldLeak")
    public final class WeatherTask extends AsyncTask {

        /**
         * Selects the branch in onPostExecute that fills the search dialog. It needs the dialog
         * fields to exist.
         */
        public boolean searchCityMode;
        /**
         * Selects the branch that stores the response as current weather. Both flags are
         * independent, so one task can do both.
         */
        public boolean updateWeatherInfo;

        /**
         * Arguments go in the order update flag, then search flag.
         */
        public WeatherTask(boolean updateWeatherInfo, boolean searchCityMode) {
            this.updateWeatherInfo = updateWeatherInfo;
            this.searchCityMode = searchCityMode;
        }

        /**
         * Runs on the UI thread before the request, showing the progress overlay if the page has
         * been built.
         */
        @Override
        public final void onPreExecute() {
            if (weatherProgressLayout != null)
                weatherProgressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public final Object doInBackground(Object[] params) {
            Object[] cities = params;
            String stringResponse = "";
            if (LauncherUtils.isNetworkAvailable()) {
                // The endpoint comes from the theme's stored preference, falling back to the
                // default endpoint.
                String url = theme.getString(R.string.pref_key__weather_url, "http://api.openweathermap.org/data/2.5/weather") + "?q=" + cities[0]
                        + "&units=metric&APPID=" + "YOUR_OPENWEATHERMAP_APP_ID";
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    httpURLConnection.connect();

                    InputStream responseStream = httpURLConnection.getInputStream();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(
                            responseStream, StandardCharsets.UTF_8));

                    // Lines are rejoined with newline characters, which leaves the JSON parsing
                    // unaffected.
                    StringBuffer response = new StringBuffer();//stores the response
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                        response.append("\n");
                    }
                    stringResponse = response.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return stringResponse;
        }

        @Override
        public final void onPostExecute(Object result) {
            String cityName = "";
            String condition = "";
            int currentTemp = 0;
            int currentMinTemp = 0;
            int currentMaxTemp = 0;
            String lastRefreshTime = "";
            if (weatherProgressLayout != null)
                weatherProgressLayout.setVisibility(View.GONE);
            if (updateWeatherInfo) {
                // An empty result means the fetch failed, so stored weather is left unchanged.
                if (!result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        cityName = jsonObject.get("name").toString();
                        // The condition is the main field of the first entry in the weather array.
                        condition = ((JSONObject) jsonObject.getJSONArray("weather").get(0)).get("main").toString();
                        // getInt on a decimal value truncates toward zero, so 21.7 becomes 21 and
                        // -3.6 becomes -3.
                        currentTemp = ((JSONObject) jsonObject.get("main")).getInt("temp");
                        // Today's minimum and maximum are derived from the current temperature by
                        // the LauncherUtils offset helpers.
                        currentMinTemp = LauncherUtils.randomOffsetDown(currentTemp);
                        currentMaxTemp = LauncherUtils.randomOffsetUp(currentTemp);
                        Date date = Calendar.getInstance().getTime();
                        // Day-month-year with a 12-hour clock and AM/PM marker. The English locale
                        // keeps the format the same on every device.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                        lastRefreshTime = dateFormat.format(date.getTime());
                        // All values are computed before the first write, and the writes
                        // themselves do not throw JSONException. So a malformed response stores
                        // nothing rather than a partial set.
                        theme.putString(R.string.pref_key__temp_city, cityName);
                        theme.putString(R.string.pref_key__temp_condition, condition);
                        theme.putInt(R.string.pref_key__temp_current, currentTemp);
                        theme.putInt(R.string.pref_key__temp_min, currentMinTemp);
                        theme.putInt(R.string.pref_key__temp_max, currentMaxTemp);
                        theme.putString(R.string.pref_key__temp_last_new_call_time, lastRefreshTime);
                        // Besides the stored preference, the theme's in-memory refresh time is
                        // updated for the label below.
                        theme.setLastRefreshTime(lastRefreshTime);
                        // Each of the six days gets its own minimum and maximum from a separate
                        // helper call on the current temperature.
                        theme.setDay1Min(LauncherUtils.randomOffsetDown(currentTemp));
                        theme.setDay2Min(LauncherUtils.randomOffsetDown(currentTemp));
                        theme.setDay3Min(LauncherUtils.randomOffsetDown(currentTemp));
                        theme.setDay4Min(LauncherUtils.randomOffsetDown(currentTemp));
                        theme.setDay5Min(LauncherUtils.randomOffsetDown(currentTemp));
                        theme.setDay6Min(LauncherUtils.randomOffsetDown(currentTemp));
                        theme.setDay1Max(LauncherUtils.randomOffsetUp(currentTemp));
                        theme.setDay2Max(LauncherUtils.randomOffsetUp(currentTemp));
                        theme.setDay3Max(LauncherUtils.randomOffsetUp(currentTemp));
                        theme.setDay4Max(LauncherUtils.randomOffsetUp(currentTemp));
                        theme.setDay5Max(LauncherUtils.randomOffsetUp(currentTemp));
                        theme.setDay6Max(LauncherUtils.randomOffsetUp(currentTemp));
                        // The label exists only after createWeatherView has run.
                        if (lastRefreshView != null) {
                            lastRefreshView.setText(theme.getLastRefreshTime());
                        }
                        // Widgets are refreshed after every value has been stored, so they read
                        // the new set.
                        Launcher.instance.refreshWidgets();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            // Requires that the search dialog has been built, since its views are updated
            // directly.
            if (searchCityMode) {
                if (!result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        cityName = jsonObject.get("name").toString();
                        // On success, the found name and the confirmation question are shown, and
                        // the Yes/No row replaces the clear/search row at the same position.
                        cityNameView.setText(cityName);
                        confirmPromptView.setText(launcher.getResources().getString(R.string.is_this_correct));
                        confirmButtonsLayout.setVisibility(View.VISIBLE);

                        searchButton.setVisibility(View.GONE);
                        cityButtonsLayout.setVisibility(View.GONE);

                        // The full response is kept so that a later confirmation can use it
                        // without fetching again.
                        cityJson = result.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // No result: a not-found message replaces the name, and the clear button is
                    // made visible in the button group so the user can reset the search.
                    ViewSteps.setTextRes(launcher, R.string.unableToFindCity, cityNameView);
                    confirmPromptView.setText("");
                    searchButton.setVisibility(View.GONE);
                    cityButtonsLayout.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        }

    }

}
