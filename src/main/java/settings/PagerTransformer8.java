package settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import java.util.ArrayList;

import app.about.KeyCapView;
import app.util.AppPreferences;
import app.util.LauncherUtils;
import app.util.PageNavigation;
import colorpicker.ColorPickerDialog;

/** The notification badge colour page: 35 swatches and the colour picker (built by SettingsAdapter). */
public final class PagerTransformer8 implements PageNavigation {
    public final ArrayList<String> colors = new ArrayList<>();
    public Launcher context;
    public RelativeLayout container;
    public RelativeLayout overlay;
    public ImageView closeButton;
    public int width, unit, topPadding, textColor;
    public String themeColor, iconSize, backgroundColor;
    public AppPreferences colorSource;
    public Typeface typeface;
    public boolean pickerActive;
    public ColorPickerDialog colorPicker;

    public final void init() {
        context = Launcher.instance;
        width = context.screenWidth;
        unit = width / 60;
        topPadding = width / 6;
        colorSource = AppPreferences.instance;
        themeColor = context.getThemeColor();
        typeface = context.getTypeface();
        textColor = context.getFontSize();
        if (colorSource.isDarkMode()) {
            backgroundColor = "000000";
            iconSize = "FFFFFF";
        } else {
            backgroundColor = "FFFFFF";
            iconSize = "000000";
        }
        container = new RelativeLayout(context);
        container.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        container.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherUtils.setEmptyClickListener(container);
        LauncherUtils.applyStatusBarStyle();
        context.ensureBannerVisible();
    }

    public final void setTitle(String title) {
        KeyCapView header = new KeyCapView(context, width * 96 / 100, topPadding, themeColor, colorSource);
        header.setLayoutParams(new RelativeLayout.LayoutParams(width * 96 / 100, topPadding));
        header.setX(width * 2 / 100.0f);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        container.addView(header);
        int pad = topPadding / 4;
        closeButton = new ImageView(context);
        closeButton.setLayoutParams(new LinearLayout.LayoutParams(topPadding, topPadding));
        closeButton.setPadding(pad, pad, pad, pad);
        closeButton.setImageResource(R.drawable.ic_back);
        LauncherUtils.addWord(closeButton, R.string.back);
        closeButton.setColorFilter(Color.parseColor("#" + iconSize));
        header.addView(closeButton);
        TextView titleView = new TextView(context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(width - width / 12, topPadding, 1.0f);
        titleParams.setMargins(0, 0, topPadding, 0);
        titleView.setLayoutParams(titleParams);
        titleView.setText(title);
        LauncherUtils.setTextStyle(titleView, 18, textColor, iconSize, typeface, 1);
        titleView.setGravity(Gravity.CENTER);
        header.addView(titleView);
    }

    @Override
    public final boolean hasNext() {
        if (colorPicker != null) colorPicker.dialog.cancel();
        if (pickerActive) return true;
        context.ensureBannerVisible();
        return false;
    }

    @Override
    public final boolean hasPrevious() {
        if (colorPicker != null) colorPicker.dialog.cancel();
        LauncherUtils.resetToHome();
        return false;
    }

    /** Saves the badge colour and repaints the badges. */
    public final class FetchTask extends AsyncTask<Void, Void, Void> {
        public final String colorHex;

        public FetchTask(String colorHex) {
            this.colorHex = colorHex;
        }

        @Override
        public final void onPreExecute() {
            pickerActive = true;
            overlay.setVisibility(View.VISIBLE);
        }

        @Override
        public final Void doInBackground(Void... params) {
            Launcher.instance.notificationColor = colorHex;
            colorSource.putString(R.string.pref_key__notification_color, colorHex);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            pickerActive = false;
            overlay.setVisibility(View.GONE);
            Launcher.instance.refreshIcons();
            Launcher.instance.ensureBannerVisible();
        }
    }
}
