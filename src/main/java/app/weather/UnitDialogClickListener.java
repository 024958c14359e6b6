/*
 * Builds and shows the temperature unit dialog on the weather panel's overlay. Online, it brings
 * the overlay forward, clears the launcher's ad layout and assembles a dimmed full-size backdrop.
 * The backdrop holds a centred striped panel with a heading and a RadioGroup of two outlined rows,
 * each containing a Celsius or Fahrenheit radio button. The initial check comes from the theme's
 * stored unit; after that, the two check listeners save the choice and close the dialog. The
 * backdrop is kept in owner.secondaryDialogLayout so that those listeners can remove it. Offline,
 * it only reports the missing connection.
 */
package app.weather;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.about.OutlineIconView;
import app.about.StripedPatternView;
import app.util.LauncherUtils;
import app.util.ColorStrings;
import app.util.ViewSteps;

public final class UnitDialogClickListener implements View.OnClickListener {
    public final WeatherPanel owner;
    public UnitDialogClickListener(WeatherPanel owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        if(LauncherUtils.isNetworkAvailable()) {
            this.owner.overlayLayout.bringToFront();
            this.owner.overlayLayout.setVisibility(View.VISIBLE);
            ViewGroup overlayLayout = this.owner.overlayLayout;
            Launcher.instance.clearAdLayout();
            int padding;
            int dialogWidth;
            // Every size derives from one fortieth of the screen width. On a screen 1080 px wide,
            // roundWidth is 27, padding is 162 and dialogWidth is 918. dialogHeight is 734,
            // because integer division turns 3672 / 5 into 734.
            int roundWidth = this.owner.screenWidth / 40;
            padding = roundWidth * 6;
            dialogWidth = this.owner.screenWidth - padding;
            int dialogHeight = dialogWidth * 4 / 5;

            this.owner.secondaryDialogLayout = new RelativeLayout(this.owner.launcher);
            // Passes -1, the value of MATCH_PARENT, for both sizes, so the backdrop spans the
            // overlay.
            ViewSteps.setRelativeSize(-1, -1, this.owner.secondaryDialogLayout);
            // The colour string is alpha-first, which makes the backdrop mostly opaque black. Its
            // click listener closes the dialog when the user taps outside the panel.
            this.owner.secondaryDialogLayout.setBackgroundColor(Color.parseColor("#D9000000"));
            this.owner.secondaryDialogLayout.setOnClickListener(new CloseOverlayListener(this.owner));

            StripedPatternView dialogPatternLayout = new StripedPatternView(this.owner.launcher, dialogWidth, dialogHeight, this.owner.themeColorHex);
            RelativeLayout.LayoutParams paramDialogPatternLayout = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
            dialogPatternLayout.setLayoutParams(paramDialogPatternLayout);
            // The rule is added after setLayoutParams and still takes effect, because the view
            // holds this same params object and reads it at the next layout.
            paramDialogPatternLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Making the panel clickable stops taps on it from falling through to the backdrop,
            // which would close the dialog.
            dialogPatternLayout.setClickable(true);
            dialogPatternLayout.setBackgroundColor(Color.TRANSPARENT);
            this.owner.secondaryDialogLayout.addView(dialogPatternLayout);

            TextView dialogHeadingLayout = new TextView(this.owner.launcher);
            // The heading is one sixth of the dialog width tall: 153 px in the 1080 px example. It
            // sits one roundWidth (27 px) below the panel top, with 2 * roundWidth of side
            // padding, on a single line that ends in an ellipsis.
            RelativeLayout.LayoutParams paramDialogHeadingLayout = new RelativeLayout.LayoutParams(-1, dialogWidth / 6);
            dialogHeadingLayout.setLayoutParams(paramDialogHeadingLayout);
            ViewSteps.setTextRes(this.owner.launcher, R.string.changeUnit, dialogHeadingLayout);
            dialogHeadingLayout.setY(this.owner.screenWidth / 40.0f);
            dialogHeadingLayout.setGravity(Gravity.CENTER);
            dialogHeadingLayout.setEllipsize(TextUtils.TruncateAt.END);
            dialogHeadingLayout.setMaxLines(1);
            dialogHeadingLayout.setPadding(2 * roundWidth, 0, 2 * roundWidth, 0);
            LauncherUtils.setTextStyle(dialogHeadingLayout, 24, this.owner.fontSizeOffset, "FFFFFF", this.owner.typeface, Color.TRANSPARENT);
            dialogPatternLayout.addView(dialogHeadingLayout);

            RadioGroup dialogRadioLayout = new RadioGroup(this.owner.launcher);
            // The group is dialogWidth - padding wide (756 px in the example) and half the dialog
            // height tall. It is shifted 4.5 roundWidth to the right and its top sits 2 roundWidth
            // above the panel's vertical middle.
            RadioGroup.LayoutParams paramDialogRadioLayout = new RadioGroup.LayoutParams(dialogWidth- padding, dialogHeight / 2);
            dialogRadioLayout.setLayoutParams(paramDialogRadioLayout);
            dialogRadioLayout.setX(roundWidth * 9 / 2.0f);
            dialogRadioLayout.setY(dialogHeight/2.0f - 2*roundWidth);
            dialogRadioLayout.setBackgroundColor(Color.TRANSPARENT);
            dialogPatternLayout.addView(dialogRadioLayout);

            // Each outlined row is 70% of the screen width by 7% of the screen height and is
            // shifted 2 roundWidth to the left; the radio button sits inside it.
            OutlineIconView changeFontLayoutCelsius = new OutlineIconView(this.owner.launcher, this.owner.screenWidth * 70 / 100, this.owner.screenHeight * 7 / 100, this.owner.themeColorHex);
            RelativeLayout.LayoutParams paramChangeFontLayoutCelsius = new RelativeLayout.LayoutParams(this.owner.screenWidth * 70 / 100, this.owner.screenHeight * 7 / 100);
            changeFontLayoutCelsius.setLayoutParams(paramChangeFontLayoutCelsius);
            paramChangeFontLayoutCelsius.addRule(RelativeLayout.CENTER_VERTICAL);
            changeFontLayoutCelsius.setX(-2 * roundWidth);
            dialogRadioLayout.addView(changeFontLayoutCelsius);
            changeFontLayoutCelsius.setBackgroundColor(Color.TRANSPARENT);

            // The radio button is a child of the outline row, not of the RadioGroup, so the group
            // does not uncheck its partner; the two check listeners do that instead.
            AppCompatRadioButton radioCelsius = new AppCompatRadioButton(this.owner.launcher);
            RadioGroup.LayoutParams paramRadioCelsius = new RadioGroup.LayoutParams(-1, -2);
            radioCelsius.setX(2*roundWidth);
            radioCelsius.setY(3*roundWidth/2.0f);
            radioCelsius.setLayoutParams(paramRadioCelsius);
            radioCelsius.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
            radioCelsius.setText(this.owner.launcher.getResources().getString(R.string.celsius));
            radioCelsius.setPadding(0,0,0,0);
            LauncherUtils.setTextStyle(radioCelsius, 16, this.owner.fontSizeOffset, "FFFFFF", this.owner.typeface, Color.TRANSPARENT);
            changeFontLayoutCelsius.addView(radioCelsius);

            OutlineIconView changeFontLayoutFahrenheit = new OutlineIconView(this.owner.launcher, this.owner.screenWidth * 70 / 100, this.owner.screenHeight * 7 / 100, this.owner.themeColorHex);
            RelativeLayout.LayoutParams paramChangeFontLayoutFahrenheit = new RelativeLayout.LayoutParams(this.owner.screenWidth * 70 / 100, this.owner.screenHeight * 7 / 100);
            changeFontLayoutFahrenheit.setLayoutParams(paramChangeFontLayoutFahrenheit);
            paramChangeFontLayoutFahrenheit.addRule(RelativeLayout.CENTER_VERTICAL);
            changeFontLayoutFahrenheit.setX(-2 * roundWidth);
            // The Fahrenheit row is pushed 2.5 roundWidth further down so that it sits below the
            // Celsius row.
            changeFontLayoutFahrenheit.setY(5*roundWidth/2.0f);
            dialogRadioLayout.addView(changeFontLayoutFahrenheit);
            changeFontLayoutFahrenheit.setBackgroundColor(Color.TRANSPARENT);

            AppCompatRadioButton radioFahrenheit = new AppCompatRadioButton(this.owner.launcher);
            radioFahrenheit.setLayoutParams(new RadioGroup.LayoutParams(-1, -2));
            radioFahrenheit.setX(2*roundWidth);
            radioFahrenheit.setY(3*roundWidth/2.0f);
            radioFahrenheit.setButtonTintList(ColorStateList.valueOf(Color.DKGRAY));
            radioFahrenheit.setText(this.owner.launcher.getResources().getString(R.string.fahrenheit));
            radioFahrenheit.setPadding(0,0,0,0);
            LauncherUtils.setTextStyle(radioFahrenheit, 16, this.owner.fontSizeOffset, "FFFFFF", this.owner.typeface, Color.TRANSPARENT);
            changeFontLayoutFahrenheit.addView(radioFahrenheit);
            // A stored unit other than C, compared ignoring case, checks Fahrenheit; so does a
            // null value, because equalsIgnoreCase returns false for null.
            if("C".equalsIgnoreCase(this.owner.theme.getTempUnit())) {
                radioCelsius.setChecked(true);
                radioFahrenheit.setChecked(false);
            } else {
                radioCelsius.setChecked(false);
                radioFahrenheit.setChecked(true);
            }

            // Listeners are attached only after the initial checks, so setting the starting state
            // does not trigger a save and a dialog teardown.
            radioCelsius.setOnCheckedChangeListener(new CelsiusCheckListener(this.owner, radioCelsius, radioFahrenheit));
            radioFahrenheit.setOnCheckedChangeListener(new FahrenheitCheckListener(this.owner, radioFahrenheit, radioCelsius));

            // Disabled buttons take the theme colour and enabled ones are white. Both buttons stay
            // enabled here, so white is what shows.
            int[][] states = new int[][] {
                    new int[] { -android.R.attr.state_enabled}, // disabled
                    new int[] { android.R.attr.state_enabled}// enabled
            };

            int[] colors = new int[] {
                    ColorStrings.parse(ColorStrings.builder("#"), this.owner.themeColorHex),
                    Color.WHITE
            };

            ColorStateList radioButtonColors = new ColorStateList(states, colors);
            radioFahrenheit.setSupportButtonTintList(radioButtonColors);
            radioCelsius.setSupportButtonTintList(radioButtonColors);

            // The backdrop is added to the overlay only once the whole tree is built.
            overlayLayout.addView(this.owner.secondaryDialogLayout);
        } else {
            String message = this.owner.launcher.getResources().getString(R.string.connectToInternet);
            // API 22 and above get a themed snackbar on the content layout; older versions fall
            // back to a toast.
            if(Build.VERSION.SDK_INT >= 22) {
                LauncherUtils.showSnackbar(this.owner.contentLayout, message, this.owner.themeColorHex);
            } else {
                Toast.makeText(this.owner.launcher, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
