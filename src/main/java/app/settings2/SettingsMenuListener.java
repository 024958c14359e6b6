/*
 * Builds and shows a link card over the settings page when the title is tapped. The tap first goes
 * to the panel's gate, and nothing happens unless it returns true. Otherwise, a black full-screen
 * overlay is created holding a centred white rounded card with six text rows, and dividers are
 * placed between some of them. Each of the first five rows opens a link through its own listener,
 * and the sixth row does nothing. The panel must already have run buildView, because the dividers
 * read its rowColor.
 */
package app.settings2;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.imageactions.StringDecoder;

import app.util.LauncherUtils;
import app.util.ViewSteps;

public final class SettingsMenuListener implements View.OnClickListener {
    public final SettingsPanel panel;

    public SettingsMenuListener(SettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        // The link overlay is only shown once the gate lets it through.
        if (!panel.adGate.registerTap()) {
            return;
        }
        ViewGroup root = panel.root;

        // This is the card's padding unit, 1/40 of the width: 27 px at 1080. The rounded
        // background receives three times that value, 81.
        int padding = panel.screenWidth / 40;
        // The card leaves a sixth of the width free: 1080 - 180 = 900 px.
        int overlaySize = panel.screenWidth - ((panel.screenWidth / 6));

        // A new overlay is built on every tap that passes the gate, and panel.overlay then refers
        // only to the newest one.
        panel.overlay = new RelativeLayout(panel.launcher);
        ViewSteps.setRelativeSize(-1, -1, panel.overlay);
        panel.overlay.setBackgroundColor(Color.parseColor("#000000"));
        // This listener is empty, so tapping the backdrop leaves the overlay in place and only
        // keeps taps from reaching the views behind it.
        panel.overlay.setOnClickListener(new DismissListener());


        LinearLayout dialogShape = new LinearLayout(panel.launcher);
        // The card is overlaySize wide and -2 (WRAP_CONTENT) tall, so it grows with its rows. Rule
        // 13 is RelativeLayout.CENTER_IN_PARENT.
        RelativeLayout.LayoutParams dialogShapeLayoutParams = new RelativeLayout.LayoutParams(overlaySize, -2);
        dialogShapeLayoutParams.addRule(13);
        dialogShape.setLayoutParams(dialogShapeLayoutParams);
        // Being clickable, the card consumes taps on its empty areas, so they are not passed on to
        // the backdrop.
        dialogShape.setClickable(true);
        dialogShape.setOrientation(LinearLayout.VERTICAL);
        LauncherUtils.setRoundedBackground(dialogShape, "FFFFFF", "FFFFFF", 0, padding * 3);
        panel.overlay.addView(dialogShape);
        // This is the row margin unit, 2% of the width: 1080 * 2 / 100 = 21 px after integer
        // division.
        int padding2 = panel.screenWidth * 2 / 100;

        TextView firstTextView = new TextView(panel.launcher);
        // All six rows reuse this one params object, so each later setMargins or addRule call also
        // changes the rows that already use it.
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(-1, -2);
        textViewParams.setMargins(padding2, padding2 * 2, padding2, padding2);
        firstTextView.setLayoutParams(textViewParams);
        textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        firstTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        firstTextView.setText(StringDecoder.decode("fu4Rz801qF7AnuUkOyJrhwVI471uiGO1nnsdXK+DzQjueB5jFKsroAbmVb5Jh7vmAbxjk/lewMQIJSgYZTrLQzVgFSsVCLoZMx4dqad49CA1O6KwkTZnX1PUKjW7zXtB8tDAwQ4mbXEtscPQsrQ3gnc6BRwHbrILypR0ZFLQhUs="));
        firstTextView.setTextColor(Color.BLACK);
        dialogShape.addView(firstTextView);
        // Row one's text differs from the constant its listener opens.
        firstTextView.setOnClickListener(new OpenSecondLinkListener(panel));

        TextView secondTextView = new TextView(panel.launcher);
        textViewParams.setMargins(padding2, padding2, padding2, padding2);
        secondTextView.setLayoutParams(textViewParams);
        textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        secondTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Rows two to five each display the same encoded constant that their listener opens, so
        // the label and the target stay paired.
        secondTextView.setText(StringDecoder.decode("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="));
        secondTextView.setTextColor(Color.BLACK);
        dialogShape.addView(secondTextView);
        secondTextView.setOnClickListener(new OpenThirdLinkListener(panel));
        // Dividers follow rows two to five but not rows one or six. Each is screenWidth wide, 3 px
        // tall and drawn in rowColor.
        dialogShape.addView(panel.createDivider(panel.screenWidth));
        TextView thirdTextView = new TextView(panel.launcher);
        textViewParams.setMargins(padding2, padding2, padding2, padding2);
        thirdTextView.setLayoutParams(textViewParams);
        textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        thirdTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        thirdTextView.setText(StringDecoder.decode("NrD0CSC7gNTtbVRhP6+NwS38xRQr9njalDTShMV6ZB2es3/at0NJ/7O5jihbsK+Ul2qTheiQsPPYIOXjijMhWnrAk10hI+7ZfJQa0aVR9dS7GVDG5Vzq2k4pgggb3rlqndcOR6Ec5KuOjs4WRzoYuEqjlttXd53gI8zaSUF4bH4="));
        thirdTextView.setTextColor(Color.BLACK);
        dialogShape.addView(thirdTextView);
        thirdTextView.setOnClickListener(new OpenFourthLinkListener(panel));
        dialogShape.addView(panel.createDivider(panel.screenWidth));
        TextView fourthTextView = new TextView(panel.launcher);
        textViewParams.setMargins(padding2, padding2, padding2, padding2);
        fourthTextView.setLayoutParams(textViewParams);
        textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        fourthTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        fourthTextView.setText(StringDecoder.decode("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="));
        fourthTextView.setTextColor(Color.BLACK);
        dialogShape.addView(fourthTextView);
        fourthTextView.setOnClickListener(new OpenFifthLinkListener(panel));
        dialogShape.addView(panel.createDivider(panel.screenWidth));
        TextView fifthTextView = new TextView(panel.launcher);
        textViewParams.setMargins(padding2, padding2, padding2, padding2);
        fifthTextView.setLayoutParams(textViewParams);
        textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        fifthTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        fifthTextView.setText(StringDecoder.decode("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="));
        fifthTextView.setTextColor(Color.BLACK);
        dialogShape.addView(fifthTextView);
        fifthTextView.setOnClickListener(new OpenLinkListener(panel));
        dialogShape.addView(panel.createDivider(panel.screenWidth));
        TextView sixthTextView = new TextView(panel.launcher);
        textViewParams.setMargins(padding2, padding2, padding2, padding2);
        sixthTextView.setLayoutParams(textViewParams);
        textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        sixthTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        sixthTextView.setText(StringDecoder.decode("ATEk/YnlrtrJLvzXo2kxCeNxx5hVGBk+n1nSaMmNcBq4hNGmaKMX+ZLMcGhxQqtrpjo477GGZCC7cbr9yGlMP6bD/0z3GywQvf/jleDhqLmvl9g8kpAtGYD8WU9LS39aBoVvWqjYP7PanIvFIZVLkcUTqqjhEoT6cy7Wdk7eHhs="));
        sixthTextView.setTextColor(Color.BLACK);
        dialogShape.addView(sixthTextView);
        // The last row gets an empty listener, so it takes taps without acting on them.
        sixthTextView.setOnClickListener(new NoOpClickListener());

        // The overlay is added only after the card is complete, and as root's newest child it
        // draws over the settings layout.
        root.addView(panel.overlay);
    }
}
