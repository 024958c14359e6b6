/*
 * Click handler that builds a full-screen overlay with a centred white card and adds it to the
 * panel's container. The card holds six rows of decoded text, each with its own click handler, and
 * dividers between the rows from the third onward. All sizes scale with the panel's screen width.
 * The overlay is built only when the owner's ad gate accepts the tap.
 */
package settings;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.imageactions.StringDecoder;
import app.util.LauncherUtils;

public final class SettingsOverlayClickListener implements View.OnClickListener {
	public final SettingsPanel owner;

	@Override
	public final void onClick(View view) {
			// registerTap() decides whether this tap opens the overlay. When it returns false,
			// nothing is built and the tap has no visible effect.
			if (owner.adGate.registerTap()) {
				SettingsPanel panel = owner;

				// Example for a screen width of 1080: padding = 27 and width = 1080 - 180 = 900,
				// so the card spans about five sixths of the screen.
				int padding = panel.screenWidth / 40;
				int width = panel.screenWidth - panel.screenWidth/6;

				RelativeLayout frame = new RelativeLayout(panel.launcher);
				// -1 is MATCH_PARENT, so the black frame covers the whole container. Its no-op
				// listener takes taps on the backdrop so they do not reach the settings views
				// underneath.
				frame.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
				frame.setBackgroundColor(Color.parseColor("#" + ""+"000000"));
				frame.setOnClickListener(new NoOpClickListener());

				LinearLayout content = new LinearLayout(panel.launcher);
				// -2 is WRAP_CONTENT, so the card grows with its rows. Rule 13 is
				// RelativeLayout.CENTER_IN_PARENT, which centres the card inside the frame.
				RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(width, -2);
				contentParams.addRule(13);
				content.setLayoutParams(contentParams);
				// Making the card clickable means taps on its empty areas are consumed by the card
				// rather than by the frame behind it.
				content.setClickable(true);
				content.setOrientation(LinearLayout.VERTICAL);
				String bgColor = "FFFFFF";
				String borderColor = "FFFFFF";
				// The card gets white fill and border colours, with padding * 3 as the last
				// argument (81 for a 1080-wide screen).
				LauncherUtils.setRoundedBackground(content, bgColor, borderColor, 0, padding * 3);
				frame.addView(content);

				// Margin is 2% of the screen width, for example 1080 * 2 / 100 = 21 with integer
				// division.
				int margin = panel.screenWidth*2/100;

				// One params object is shared by all the links below
				TextView firstLink = new TextView(panel.launcher);
				RelativeLayout.LayoutParams linkParams = new RelativeLayout.LayoutParams(-1, -2);
				// The first row starts with a doubled top margin (42 at width 1080), and the later
				// rows reset the same object to equal margins.
				linkParams.setMargins(margin, margin*2, margin, margin);
				firstLink.setLayoutParams(linkParams);
				linkParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				firstLink.setGravity(Gravity.CENTER_HORIZONTAL);
				// The row text comes from decoding a fixed string at run time, so the wording
				// cannot be changed here without re-encoding it.
				firstLink.setText(StringDecoder.decode("fu4Rz801qF7AnuUkOyJrhwVI471uiGO1nnsdXK+DzQjueB5jFKsroAbmVb5Jh7vmAbxjk/lewMQIJSgYZTrLQzVgFSsVCLoZMx4dqad49CA1O6KwkTZnX1PUKjW7zXtB8tDAwQ4mbXEtscPQsrQ3gnc6BRwHbrILypR0ZFLQhUs="));
				firstLink.setTextColor(Color.parseColor("#" + "000000"));
				content.addView(firstLink);
				// The first two rows start view intents through OpenFirstLinkListener and
				// OpenSecondLinkListener. The following rows use InfoLinkListener,
				// SupportLinkListener, HelpLinkListener and, for the last row, a no-op handler.
				firstLink.setOnClickListener(new OpenFirstLinkListener(panel));

				TextView secondLink = new TextView(panel.launcher);
				linkParams.setMargins(margin, margin, margin, margin);
				secondLink.setLayoutParams(linkParams);
				linkParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				secondLink.setGravity(Gravity.CENTER_HORIZONTAL);
				secondLink.setText(StringDecoder.decode("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="));
				secondLink.setTextColor(Color.parseColor("#" + "000000"));
				content.addView(secondLink);
				secondLink.setOnClickListener(new OpenSecondLinkListener(panel));

				// createDivider returns a bar 3 px tall and as wide as the full screen, in the
				// panel's current dividerColor. It is therefore wider than the 900 px card on a
				// 1080-wide screen.
				RelativeLayout divider = panel.createDivider(panel.screenWidth);
				content.addView(divider);

				TextView thirdLink = new TextView(panel.launcher);
				linkParams.setMargins(margin, margin, margin, margin);
				thirdLink.setLayoutParams(linkParams);
				linkParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				thirdLink.setGravity(Gravity.CENTER_HORIZONTAL);
				thirdLink.setText(StringDecoder.decode("NrD0CSC7gNTtbVRhP6+NwS38xRQr9njalDTShMV6ZB2es3/at0NJ/7O5jihbsK+Ul2qTheiQsPPYIOXjijMhWnrAk10hI+7ZfJQa0aVR9dS7GVDG5Vzq2k4pgggb3rlqndcOR6Ec5KuOjs4WRzoYuEqjlttXd53gI8zaSUF4bH4="));
				thirdLink.setTextColor(Color.parseColor("#" + "000000"));
				content.addView(thirdLink);
				thirdLink.setOnClickListener(new InfoLinkListener(panel));

				RelativeLayout divider2 = panel.createDivider(panel.screenWidth);
				content.addView(divider2);

				TextView fourthLink = new TextView(panel.launcher);
				linkParams.setMargins(margin, margin, margin, margin);
				fourthLink.setLayoutParams(linkParams);
				linkParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				fourthLink.setGravity(Gravity.CENTER_HORIZONTAL);
				fourthLink.setText(StringDecoder.decode("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="));
				fourthLink.setTextColor(Color.parseColor("#" + "000000"));
				content.addView(fourthLink);
				fourthLink.setOnClickListener(new SupportLinkListener(panel));

				RelativeLayout divider3 = panel.createDivider(panel.screenWidth);
				content.addView(divider3);

				TextView fifthLink = new TextView(panel.launcher);
				linkParams.setMargins(margin, margin, margin, margin);
				fifthLink.setLayoutParams(linkParams);
				linkParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				fifthLink.setGravity(Gravity.CENTER_HORIZONTAL);
				fifthLink.setText(StringDecoder.decode("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="));
				fifthLink.setTextColor(Color.parseColor("#" + "000000"));
				content.addView(fifthLink);
				fifthLink.setOnClickListener(new HelpLinkListener(panel));

				RelativeLayout divider4 = panel.createDivider(panel.screenWidth);
				content.addView(divider4);

				TextView sixthLink = new TextView(panel.launcher);
				linkParams.setMargins(margin, margin, margin, margin);
				sixthLink.setLayoutParams(linkParams);
				linkParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				sixthLink.setGravity(Gravity.CENTER_HORIZONTAL);
				sixthLink.setText(StringDecoder.decode("ATEk/YnlrtrJLvzXo2kxCeNxx5hVGBk+n1nSaMmNcBq4hNGmaKMX+ZLMcGhxQqtrpjo477GGZCC7cbr9yGlMP6bD/0z3GywQvf/jleDhqLmvl9g8kpAtGYD8WU9LS39aBoVvWqjYP7PanIvFIZVLkcUTqqjhEoT6cy7Wdk7eHhs="));
				sixthLink.setTextColor(Color.parseColor("#" + "000000"));
				content.addView(sixthLink);
				sixthLink.setOnClickListener(new NoOpClickListener());

		// The frame is added last, so it draws above everything already in the container. It is
		// not stored in firstOverlay or secondOverlay, so the panel's hasNext does not remove it.
		panel.container.addView(frame);
			}
		}

	public SettingsOverlayClickListener(SettingsPanel owner) {
		this.owner = owner;
	}
}
