/*
 * Builds the launcher's About screen and an info overlay. buildContent runs the inherited init,
 * then adds a header and three tappable rows for terms, privacy and version, and returns the whole
 * page for the caller to show. The terms and privacy rows open browser links through their own
 * listener classes. Taps on the version row and on its label both go through the shared click
 * counter; when the counter allows it, a full-screen overlay from createInfoOverlay is appended to
 * the content column. init must run before any size, colour or layout field is read.
 */
package app.about;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.imageactions.StringDecoder;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.util.LauncherUtils;
import app.util.PageNavigation;
import app.util.ColorStrings;
import app.util.ViewSteps;

/**
 * Inherits screen metrics, theme colours and the header and divider helpers from PageBase; the
 * PageNavigation hooks let the launcher's navigation leave this page.
 */
public final class AboutPage extends PageBase implements PageNavigation {
    /**
     * Column that holds the three rows; the version-row listeners also append overlays to it, so
     * it must be built before they can fire.
     */
    public LinearLayout contentLayout;
    /**
     * Overwritten on each createInfoOverlay call, so it refers only to the most recently built
     * overlay.
     */
    public RelativeLayout rootLayout;

    @Override // app.util.PageNavigation
    public final boolean hasNext() {
        // Popping the current screen is a side effect of this query; it always reports true
        // afterwards.
        Launcher.instance.popScreen();
        return true;
    }

    @Override // app.util.PageNavigation
    public final boolean hasPrevious() {
        // Resets the launcher to its home screen and always reports false.
        LauncherUtils.resetToHome();
        return false;
    }

    public final View buildContent() {
        // init must come first: it sets launcher, screenWidth, rowHeight, unit, the colour strings
        // and pageLayout, which every later line reads.
        init();
        this.contentLayout = new LinearLayout(this.launcher);
        // 96% of the screen width and full parent height; for example, a screenWidth of 1080 gives
        // (1080*96)/100 = 1036 pixels after integer division.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(96 * this.screenWidth / 100, -1);
        this.contentLayout.setLayoutParams(params);
        // Rule 14 is CENTER_HORIZONTAL, so the leftover 4% is split on both sides. The top margin
        // of one rowHeight moves the column below the header, which is rowHeight tall.
        params.addRule(14);
        params.setMargins(0, this.rowHeight, 0, 0);
        this.contentLayout.setBackgroundColor(Color.parseColor(ColorStrings.builder("#").append(this.headerColor).toString()));
        // Orientation 1 is vertical, so the rows stack top to bottom in the order they are added.
        this.contentLayout.setOrientation(1);
        this.pageLayout.addView(this.contentLayout);
        addHeader(this.launcher.getResources().getString(R.string.about));
        createDivider().setY((this.rowHeight * 120) / 100.0f);
        // Each row is 120% of rowHeight; with screenWidth 1080, rowHeight is 180 and a row is 216
        // pixels tall.
        PatternIndicatorView patternIndicatorView = new PatternIndicatorView(this.launcher, (this.screenWidth * 96) / 100, (this.rowHeight * 120) / 100, this.themeColorHex, this.cardColor, this.theme);
        patternIndicatorView.setLayoutParams(new LinearLayout.LayoutParams(-1, (this.rowHeight * 120) / 100));
        // A value of 0 is a fully transparent background, so the column's header colour shows
        // behind the row.
        patternIndicatorView.setBackgroundColor(0);
        patternIndicatorView.setOnClickListener(new TermsClickListener(this));
        // unit is screenWidth/60, so at 1080 the padding is 18*3 = 54 pixels, and the icon is
        // nudged right by 54/6 = 9 pixels.
        int iconPad = this.unit * 3;
        ImageView icon = new ImageView(this.launcher);
        // The icon is square: one rowHeight wide and stretched to the row's full height.
        icon.setLayoutParams(new LinearLayout.LayoutParams(this.rowHeight, -1));
        icon.setX(iconPad / 6.0f);
        icon.setPadding(iconPad, iconPad, iconPad, iconPad);
        icon.setImageResource(R.drawable.set_terms_cond);
        patternIndicatorView.addView(icon);
        TextView label = new TextView(this.launcher);
        // The label is 60% of the screen wide, with a 2% left margin (1080 gives 648 wide with a
        // 21-pixel margin).
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((this.screenWidth * 60) / 100, (this.rowHeight * 120) / 100);
        lp.setMargins((this.screenWidth * 2) / 100, 0, 0, 0);
        label.setLayoutParams(lp);
        // Gravity 16 is CENTER_VERTICAL, which centres the text within the row height.
        label.setGravity(16);
        ViewSteps.setTextRes(this.launcher, R.string.terms_and_conditions, label);
        // Base text size 18, adjusted by the user's font offset and drawn in the palette text
        // colour.
        LauncherUtils.setTextStyle(label, 18, this.fontSizeOffset, this.textColor, this.typeface, 0);
        patternIndicatorView.addView(label);
        this.contentLayout.addView(patternIndicatorView);
        // Second row, built exactly like the first; only the listener, icon and string resource
        // differ.
        PatternIndicatorView patternIndicatorView2 = new PatternIndicatorView(this.launcher, (this.screenWidth * 96) / 100, (this.rowHeight * 120) / 100, this.themeColorHex, this.cardColor, this.theme);
        patternIndicatorView2.setLayoutParams(new LinearLayout.LayoutParams(-1, (this.rowHeight * 120) / 100));
        patternIndicatorView2.setBackgroundColor(0);
        patternIndicatorView2.setOnClickListener(new PrivacyClickListener(this));
        int iconPad2 = this.unit * 3;
        ImageView icon2 = new ImageView(this.launcher);
        icon2.setLayoutParams(new LinearLayout.LayoutParams(this.rowHeight, -1));
        icon2.setX(iconPad2 / 6.0f);
        icon2.setPadding(iconPad2, iconPad2, iconPad2, iconPad2);
        icon2.setImageResource(R.drawable.set_privacy);
        patternIndicatorView2.addView(icon2);
        TextView label2 = new TextView(this.launcher);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams((this.screenWidth * 60) / 100, (this.rowHeight * 120) / 100);
        lp2.setMargins((this.screenWidth * 2) / 100, 0, 0, 0);
        label2.setLayoutParams(lp2);
        label2.setGravity(16);
        ViewSteps.setTextRes(this.launcher, R.string.privacy_policy, label2);
        LauncherUtils.setTextStyle(label2, 18, this.fontSizeOffset, this.textColor, this.typeface, 0);
        patternIndicatorView2.addView(label2);
        this.contentLayout.addView(patternIndicatorView2);
        // Third row, built like the first two, but it also holds a right-aligned value beside its
        // label.
        PatternIndicatorView patternIndicatorView3 = new PatternIndicatorView(this.launcher, (this.screenWidth * 96) / 100, (this.rowHeight * 120) / 100, this.themeColorHex, this.cardColor, this.theme);
        patternIndicatorView3.setLayoutParams(new LinearLayout.LayoutParams(-1, (this.rowHeight * 120) / 100));
        patternIndicatorView3.setBackgroundColor(0);
        // The row and its label (set further down) have separate listeners, but both call
        // registerTap on the same counter. A tap on the label is handled by the label's listener
        // and one elsewhere on the row by the row's, so each tap counts once.
        patternIndicatorView3.setOnClickListener(new AddSectionClickListener(this));
        int iconPad3 = this.unit * 3;
        ImageView icon3 = new ImageView(this.launcher);
        icon3.setLayoutParams(new LinearLayout.LayoutParams(this.rowHeight, -1));
        icon3.setX(iconPad3 / 6.0f);
        icon3.setPadding(iconPad3, iconPad3, iconPad3, iconPad3);
        icon3.setImageResource(R.drawable.ic_version);
        patternIndicatorView3.addView(icon3);
        TextView label3 = new TextView(this.launcher);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams((this.screenWidth * 60) / 100, (this.rowHeight * 120) / 100);
        lp3.setMargins((this.screenWidth * 2) / 100, 0, 0, 0);
        label3.setLayoutParams(lp3);
        label3.setGravity(16);
        ViewSteps.setTextRes(this.launcher, R.string.version, label3);
        LauncherUtils.setTextStyle(label3, 18, this.fontSizeOffset, this.textColor, this.typeface, 0);
        patternIndicatorView3.addView(label3);
        label3.setOnClickListener(new AddSectionTapListener(this));
        TextView label4 = new TextView(this.launcher);
        // 10% of the screen wide; rule 11 is ALIGN_PARENT_RIGHT, and a 3% right margin keeps it
        // off the edge (1080 gives 108 wide and a 32-pixel margin).
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams((this.screenWidth * 10) / 100, (this.rowHeight * 120) / 100);
        lp4.addRule(11);
        lp4.setMargins(0, 0, (this.screenWidth * 3) / 100, 0);
        label4.setLayoutParams(lp4);
        // The version text is read from the launcher instead of a string resource.
        label4.setText(Launcher.instance.appVersion);
        LauncherUtils.setTextStyle(label4, 18, this.fontSizeOffset, this.textColor, this.typeface, 1);
        label4.setGravity(16);
        patternIndicatorView3.addView(label4);
        this.contentLayout.addView(patternIndicatorView3);
        // backButton is created inside addHeader and starts as null, so this line must stay after
        // the addHeader call.
        this.backButton.setOnClickListener(new CloseClickListener());
        // Returns the outer page layout; contentLayout is a child of it.
        return this.pageLayout;
    }

    /**
     * Each call builds a new black full-screen backdrop with a centred white card of text entries
     * and stores it in rootLayout. The first five entries open a decoded link in a browser when
     * tapped; the last one ignores taps.
     */
    public final RelativeLayout createInfoOverlay() {
        // pad is screenWidth/40 and the card loses a sixth of the screen width; at 1080 that gives
        // pad 27 and a card 1080 - 180 = 900 pixels wide.
        int pad = this.screenWidth / 40;
        int cardW = this.screenWidth - (this.screenWidth / 6);
        this.rootLayout = new RelativeLayout(this.launcher);
        ViewSteps.setRelativeSize(-1, -1, this.rootLayout);
        this.rootLayout.setBackgroundColor(Color.parseColor("#000000"));
        // Setting even a no-op listener makes the backdrop clickable, so it consumes taps instead
        // of letting them reach views beneath it.
        this.rootLayout.setOnClickListener(new NoopClickListener());
        LinearLayout card = new LinearLayout(this.launcher);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardW, -2);
        // Rule 13 is CENTER_IN_PARENT; the -2 height lets the card wrap its entries.
        cardParams.addRule(13);
        card.setLayoutParams(cardParams);
        // A clickable card absorbs taps that land between its entries, so they do not reach the
        // backdrop.
        card.setClickable(true);
        card.setOrientation(1);
        LauncherUtils.setRoundedBackground(card, "FFFFFF", "FFFFFF", 0, pad * 3);
        this.rootLayout.addView(card);
        // Shared entry margin of 2% of the screen width, 21 pixels at 1080.
        int margin = (this.screenWidth * 2) / 100;
        TextView text1 = new TextView(this.launcher);
        RelativeLayout.LayoutParams textParams1 = new RelativeLayout.LayoutParams(-1, -2);
        // Only the first entry gets a doubled top margin, which spaces it further from the card's
        // top edge.
        textParams1.setMargins(margin, margin * 2, margin, margin);
        text1.setLayoutParams(textParams1);
        textParams1.addRule(14);
        // Gravity 1 is CENTER_HORIZONTAL for the text inside the full-width entry.
        text1.setGravity(1);
        text1.setText(StringDecoder.decode("fu4Rz801qF7AnuUkOyJrhwVI471uiGO1nnsdXK+DzQjueB5jFKsroAbmVb5Jh7vmAbxjk/lewMQIJSgYZTrLQzVgFSsVCLoZMx4dqad49CA1O6KwkTZnX1PUKjW7zXtB8tDAwQ4mbXEtscPQsrQ3gnc6BRwHbrILypR0ZFLQhUs="));
        // -16777216 is the colour int 0xFF000000, opaque black, chosen to contrast with the white
        // card.
        text1.setTextColor(-16777216);
        card.addView(text1);
        text1.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                // Decoding, URI parsing and startActivity all run inside the try block. For
                // example, if no installed app handles the VIEW intent, the exception is printed
                // and the tap does nothing.
                try {
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4=")));
                    AboutPage.this.launcher.startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // This entry displays the same decoded value that it parses as its link, and the first
        // entry opens that same link.
        TextView text2 = new TextView(this.launcher);
        RelativeLayout.LayoutParams textParams2 = new RelativeLayout.LayoutParams(-1, -2);
        textParams2.setMargins(margin, margin, margin, margin);
        text2.setLayoutParams(textParams2);
        textParams2.addRule(14);
        text2.setGravity(1);
        text2.setText(StringDecoder.decode("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="));
        text2.setTextColor(-16777216);
        card.addView(text2);
        text2.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                try {
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4=")));
                    AboutPage.this.launcher.startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A 3-pixel separator in the card colour goes between entries.
        card.addView(createAccentLine(this.screenWidth));
        TextView text3 = new TextView(this.launcher);
        RelativeLayout.LayoutParams textParams3 = new RelativeLayout.LayoutParams(-1, -2);
        textParams3.setMargins(margin, margin, margin, margin);
        text3.setLayoutParams(textParams3);
        textParams3.addRule(14);
        text3.setGravity(1);
        // As with the second entry, the text shown is the same decoded value used as its link.
        text3.setText(StringDecoder.decode("NrD0CSC7gNTtbVRhP6+NwS38xRQr9njalDTShMV6ZB2es3/at0NJ/7O5jihbsK+Ul2qTheiQsPPYIOXjijMhWnrAk10hI+7ZfJQa0aVR9dS7GVDG5Vzq2k4pgggb3rlqndcOR6Ec5KuOjs4WRzoYuEqjlttXd53gI8zaSUF4bH4="));
        text3.setTextColor(-16777216);
        card.addView(text3);
        text3.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                try {
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode("NrD0CSC7gNTtbVRhP6+NwS38xRQr9njalDTShMV6ZB2es3/at0NJ/7O5jihbsK+Ul2qTheiQsPPYIOXjijMhWnrAk10hI+7ZfJQa0aVR9dS7GVDG5Vzq2k4pgggb3rlqndcOR6Ec5KuOjs4WRzoYuEqjlttXd53gI8zaSUF4bH4=")));
                    AboutPage.this.launcher.startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        card.addView(createAccentLine(this.screenWidth));
        TextView text4 = new TextView(this.launcher);
        RelativeLayout.LayoutParams textParams4 = new RelativeLayout.LayoutParams(-1, -2);
        textParams4.setMargins(margin, margin, margin, margin);
        text4.setLayoutParams(textParams4);
        textParams4.addRule(14);
        text4.setGravity(1);
        // Displays and opens the same decoded value, following the pattern of the entries above.
        text4.setText(StringDecoder.decode("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="));
        text4.setTextColor(-16777216);
        card.addView(text4);
        text4.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                try {
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c=")));
                    AboutPage.this.launcher.startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        card.addView(createAccentLine(this.screenWidth));
        TextView text5 = new TextView(this.launcher);
        RelativeLayout.LayoutParams textParams5 = new RelativeLayout.LayoutParams(-1, -2);
        textParams5.setMargins(margin, margin, margin, margin);
        text5.setLayoutParams(textParams5);
        textParams5.addRule(14);
        text5.setGravity(1);
        // Displays and opens the same decoded value, following the pattern of the entries above.
        text5.setText(StringDecoder.decode("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="));
        text5.setTextColor(-16777216);
        card.addView(text5);
        text5.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                try {
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(StringDecoder.decode("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M=")));
                    AboutPage.this.launcher.startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        card.addView(createAccentLine(this.screenWidth));
        TextView text6 = new TextView(this.launcher);
        RelativeLayout.LayoutParams textParams6 = new RelativeLayout.LayoutParams(-1, -2);
        textParams6.setMargins(margin, margin, margin, margin);
        text6.setLayoutParams(textParams6);
        textParams6.addRule(14);
        text6.setGravity(1);
        text6.setText(StringDecoder.decode("ATEk/YnlrtrJLvzXo2kxCeNxx5hVGBk+n1nSaMmNcBq4hNGmaKMX+ZLMcGhxQqtrpjo477GGZCC7cbr9yGlMP6bD/0z3GywQvf/jleDhqLmvl9g8kpAtGYD8WU9LS39aBoVvWqjYP7PanIvFIZVLkcUTqqjhEoT6cy7Wdk7eHhs="));
        text6.setTextColor(-16777216);
        card.addView(text6);
        // The blank listener makes this last entry consume taps without doing anything.
        text6.setOnClickListener(new BlankClickListener());
        // The caller decides where to attach the returned overlay; the version-row listeners
        // append it to contentLayout.
        return this.rootLayout;
    }

    /**
     * Height is fixed at 3 pixels and the width comes from the caller. cardColor must already be
     * set by init, or parsing "#null" fails.
     */
    public final RelativeLayout createAccentLine(int width) {
        RelativeLayout line = new RelativeLayout(this.launcher);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, 3);
        line.setLayoutParams(params);
        line.setBackgroundColor(Color.parseColor("#" + this.cardColor));
        return line;
    }
}
