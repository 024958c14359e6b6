package app.settings;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.about.PageBase;
import app.about.PatternIndicatorView;
import app.about.StripedPatternView;
import app.util.AppPreferences;
import app.util.LauncherUtils;
import app.util.PageNavigation;

/** The Miscellaneous settings page: dark mode, animations, reset all settings, reload launcher. */
public final class NoOpListener extends PageBase implements PageNavigation {
    public AppPreferences prefs;
    public Activity activity;
    public ViewGroup container;
    public View topView, bottomView, boundView, rightView, sideView;

    public final View buildView() {
        init();
        prefs = theme;
        activity = launcher;
        container = pageLayout;
        Launcher.instance.currentDialog = this;
        LinearLayout rows = new LinearLayout(launcher);
        RelativeLayout.LayoutParams rowsParams = new RelativeLayout.LayoutParams(screenWidth * 96 / 100, -1);
        rowsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rowsParams.setMargins(0, rowHeight, 0, 0);
        rows.setLayoutParams(rowsParams);
        rows.setOrientation(LinearLayout.VERTICAL);
        pageLayout.addView(rows);
        addHeader(launcher.getResources().getString(R.string.miscellaneous));
        backButton.setOnClickListener(HomeClickListener.INSTANCE);
        rows.addView(createRow(R.string.dark_mode, R.drawable.set_theme, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topView = createSwitchOverlay(R.string.dark_mode, prefs.isDarkMode(), 0, new RemoveTopViewListener(NoOpListener.this));
            }
        }));
        rows.addView(createRow(R.string.disable_animation, R.drawable.set_wallpaper, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView = createSwitchOverlay(R.string.disable_animation, !prefs.getBoolean(R.string.pref_key__animation_status, true), 1, new RemoveBottomViewListener(NoOpListener.this));
            }
        }));
        rows.addView(createRow(R.string.reset_all_settings, R.drawable.set_miscellaneous, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boundView = createConfirmOverlay(R.string.reset_all_settings, new LockScreenOpenListener(NoOpListener.this), new RemoveBoundViewListener(NoOpListener.this));
            }
        }));
        rows.addView(createRow(R.string.reload_launcher, R.drawable.home, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightView = createConfirmOverlay(R.string.reload_launcher, new ReloadLauncherListener(), new RemoveSecondaryViewListener(NoOpListener.this));
            }
        }));
        return pageLayout;
    }

    public final PatternIndicatorView createRow(int label, int icon, View.OnClickListener click) {
        int height = rowHeight * 120 / 100;
        PatternIndicatorView row = new PatternIndicatorView(launcher, screenWidth * 96 / 100, height, themeColorHex, cardColor, theme);
        row.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
        row.setBackgroundColor(Color.TRANSPARENT);
        row.setOnClickListener(click);
        int pad = unit * 3;
        ImageView iconView = new ImageView(launcher);
        iconView.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, -1));
        iconView.setPadding(pad, pad, pad, pad);
        iconView.setImageResource(icon);
        iconView.setColorFilter(Color.parseColor("#" + borderColor));
        row.addView(iconView);
        TextView text = new TextView(launcher);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(screenWidth * 60 / 100, height);
        textParams.setMargins(screenWidth * 2 / 100, 0, 0, 0);
        text.setLayoutParams(textParams);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setText(label);
        LauncherUtils.setTextStyle(text, 18, fontSizeOffset, textColor, typeface, 0);
        row.addView(text);
        return row;
    }

    /** A dimmed overlay holding a card; a tap outside the card runs {@code dismiss}. */
    public final StripedPatternView addOverlay(View.OnClickListener dismiss, RelativeLayout overlay, int cardHeight) {
        Launcher.instance.clearAdLayout();
        int cardWidth = screenWidth - screenWidth / 6;
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        overlay.setBackgroundColor(Color.parseColor("#B9000000"));
        overlay.setOnClickListener(dismiss);
        StripedPatternView card = new StripedPatternView(launcher, cardWidth, cardHeight, themeColorHex);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(cardParams);
        card.setClickable(true);
        card.setBackgroundColor(Color.TRANSPARENT);
        overlay.addView(card);
        container.addView(overlay);
        return card;
    }

    public final TextView addCardText(StripedPatternView card, int text, int rule, int size) {
        int margin = screenWidth / 40;
        TextView view = new TextView(launcher);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.setMargins(margin * 3, margin * 3, margin * 3, margin);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(rule);
        view.setLayoutParams(params);
        view.setText(text);
        LauncherUtils.setTextStyle(view, size, fontSizeOffset, "FFFFFF", typeface, Typeface.NORMAL);
        card.addView(view);
        return view;
    }

    /** kind 0: dark mode, 1: animation. */
    public final RelativeLayout createSwitchOverlay(int title, boolean checked, int kind, View.OnClickListener dismiss) {
        RelativeLayout overlay = new RelativeLayout(launcher);
        StripedPatternView card = addOverlay(dismiss, overlay, (screenWidth - screenWidth / 6) / 2);
        addCardText(card, title, RelativeLayout.ALIGN_PARENT_LEFT, 16);
        TextView state = addCardText(card, checked ? R.string.enabled : R.string.disabled, RelativeLayout.CENTER_HORIZONTAL, 12);
        state.setY(screenWidth / 15f);
        SwitchCompat toggle = new SwitchCompat(launcher);
        RelativeLayout.LayoutParams toggleParams = new RelativeLayout.LayoutParams(-2, -2);
        toggleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        toggleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        toggle.setLayoutParams(toggleParams);
        toggle.setX(-screenWidth / 40f);
        toggle.setChecked(checked);
        card.addView(toggle);
        CompoundButton.OnCheckedChangeListener listener = kind == 0
                ? new DarkModeToggleListener(this, state) : new AnimationToggleListener(this, state);
        toggle.setOnCheckedChangeListener(listener);
        return overlay;
    }

    public final RelativeLayout createConfirmOverlay(int title, View.OnClickListener yes, View.OnClickListener no) {
        RelativeLayout overlay = new RelativeLayout(launcher);
        StripedPatternView card = addOverlay(no, overlay, (screenWidth - screenWidth / 6) / 2);
        TextView question = addCardText(card, R.string.is_this_correct, RelativeLayout.CENTER_HORIZONTAL, 16);
        question.setText(launcher.getString(title) + ": " + launcher.getString(R.string.is_this_correct));
        ((RelativeLayout.LayoutParams) question.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addCardText(card, R.string.yes, RelativeLayout.ALIGN_PARENT_RIGHT, 16).setOnClickListener(yes);
        addCardText(card, R.string.no, RelativeLayout.ALIGN_PARENT_LEFT, 16).setOnClickListener(no);
        return overlay;
    }

    @Override
    public final boolean hasNext() {
        View[] overlays = {topView, bottomView, boundView, rightView, sideView};
        for (View overlay : overlays) {
            if (overlay != null && overlay.getParent() == container) {
                container.removeView(overlay);
                topView = bottomView = boundView = rightView = sideView = null;
                Launcher.instance.ensureBannerVisible();
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPrevious() {
        LauncherUtils.resetToHome();
        return false;
    }
}
