/*
 * Builds the security-question page that must be passed before a new PIN can be chosen. buildView
 * lays out a prompt, a numeric answer field, a hidden hint line and a Next button inside
 * pageLayout. Next compares the typed text, ignoring case, with the answer stored in the theme
 * preferences. On a match it pops the top entry of Launcher.screenStack, assembles a complete
 * PinResetScreen inline (digit boxes, keypad and success panel) and shows it under the tag
 * RESET_PASSWORD. On a mismatch it reveals the hint line, and tapping that line shows the first
 * character of the stored answer.
 */
package app.applock;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import app.about.PageBase;
import app.util.LauncherUtils;
import app.util.PageNavigation;

import java.util.Stack;
import app.util.ColorStrings;
import app.util.ViewSteps;

/**
 * Both listeners created in buildView read answerField and hintView, so the two fields are
 * assigned before either listener is attached.
 */
public final class ForgotPasswordScreen extends PageBase implements PageNavigation {
    /**
     * Text typed here is compared with the saved security answer each time Next is tapped.
     */
    public EditText answerField;
    /**
     * Starts hidden and becomes visible only after a wrong answer; tapping it replaces its prompt
     * with the first character of the saved answer.
     */
    public TextView hintView;

    /**
     * Returns pageLayout with all content added as its children; the header and back button come
     * from the inherited addHeader and backButton.
     */
    public final View buildView() {
        // Called before any of the inherited context, size, color and font fields are read below.
        this.init();
        LinearLayout contentLayout = new LinearLayout(this.launcher);
        // Shares the page's own LayoutParams object, and setY moves the whole column down by
        // rowHeight so it starts below the header row.
        contentLayout.setLayoutParams(this.pageLayout.getLayoutParams());
        contentLayout.setOrientation(1);
        contentLayout.setY(this.rowHeight);
        // Color.parseColor needs the leading "#", so headerColor is expected as bare hex digits.
        contentLayout.setBackgroundColor(Color.parseColor("#" + this.headerColor));
        this.pageLayout.addView(contentLayout);
        // Adds the page title row; its back button is rewired to DismissListener at the end of
        // this method.
        this.addHeader(this.launcher.getResources().getString(R.string.resetPassw));
        TextView page = new TextView(this.launcher);
        page.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ViewSteps.setTextRes(this.launcher, R.string.lucky_number, page);
        // All padding is in multiples of unit; for example unit 10 gives left 30, top 80, right 10
        // and bottom 15 pixels.
        page.setPadding(this.unit * 3, this.unit * 8, this.unit, (this.unit * 3) / 2);
        contentLayout.addView(page);
        // Each text view gets size 14 adjusted by the user's fontSizeOffset, in the theme's text
        // color and typeface.
        LauncherUtils.setTextStyle(page, 14, this.fontSizeOffset, this.textColor, this.typeface, 0);
        TextView questionlbl = new TextView(this.launcher);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(this.unit, (this.unit * 5) / 2, this.unit, this.unit);
        questionlbl.setLayoutParams(layoutParams);
        ViewSteps.setTextRes(this.launcher, R.string.answer, questionlbl);
        LauncherUtils.setTextStyle(questionlbl, 14, this.fontSizeOffset, this.textColor, this.typeface, 0);
        // The same unit value pads all four sides of the answer field.
        int padding = this.unit;
        this.answerField = new EditText(this.launcher);
        // Width is 90% of the screen and setX below shifts it by 5%, so it sits centered; on a
        // 1080-pixel screen that is 972 pixels wide starting at x 54.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((this.screenWidth * 90) / 100, -2);
        this.answerField.setPadding(padding, padding, padding, padding);
        this.answerField.setLayoutParams(layoutParams3);
        this.answerField.setX(((float) (this.screenWidth * 5)) / 100.0f);
        this.answerField.setHint(this.launcher.getResources().getString(R.string.writeAnswerHint));
        this.answerField.setHintTextColor(-7829368);
        // Input type 2 is InputType.TYPE_CLASS_NUMBER, so the answer is typed on a number
        // keyboard.
        this.answerField.setInputType(2);
        contentLayout.addView(this.answerField);
        LauncherUtils.setTextStyle(this.answerField, 14, this.fontSizeOffset, this.textColor, this.typeface, 0);
        // Draws a rounded outline in the text color with stroke 2 and corner radius 10.
        LauncherUtils.setRoundedBorder(this.answerField, this.textColor, 2, 10);
        this.hintView = new TextView(this.launcher);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
        this.hintView.setLayoutParams(layoutParams4);
        ViewSteps.setTextRes(this.launcher, R.string.answerHintNeed, this.hintView);
        // GONE (8) keeps the hint from taking any space until a wrong answer sets it VISIBLE in
        // the Next handler.
        this.hintView.setVisibility(8);
        // Gravity 17 is CENTER, so the hint text is centered across the full-width line.
        this.hintView.setGravity(17);
        contentLayout.addView(this.hintView);
        LauncherUtils.setTextStyle(this.hintView, 14, this.fontSizeOffset, this.textColor, this.typeface, 0);
        // Tapping the hint line swaps its prompt text for a partial reveal of the stored answer.
        this.hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The answer is read fresh from preferences on each tap, with an empty string as
                // the default when none is stored.
                String savedAnswer = ForgotPasswordScreen.this.theme.getString(R.string.pref_key__saved_security_answer, "");
                StringBuilder sb = new StringBuilder();
                sb.append(ForgotPasswordScreen.this.launcher.getResources().getString(R.string.answerHint));
                sb.append(" ");
                // charAt(0) requires the saved answer to have at least one character; only that
                // first character is shown.
                sb.append(savedAnswer.charAt(0));
                String hintText = sb.toString();
                // The prompt text set from answerHintNeed is replaced, so later taps rebuild the
                // same hint text.
                ForgotPasswordScreen.this.hintView.setText(hintText);
            }
        });
        LinearLayout layout = new LinearLayout(this.launcher);
        // The button row is one sixth of the screen width tall, for example 180 pixels on a
        // 1080-pixel screen.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, this.screenWidth / 6);
        layout.setPadding(this.unit, (this.unit * 3) / 2, this.unit * 3, this.unit);
        layout.setLayoutParams(lp);
        contentLayout.addView(layout);
        // Gravity 5 is RIGHT, which places the Next button at the right end of the row.
        layout.setGravity(5);
        View backTextButtonView = new TextView(this.launcher);
        backTextButtonView.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth / 3, -1));
        TextView nextTextButtonView = new TextView(this.launcher);
        // Horizontal padding scales with screen height; a 1920-pixel screen gives 1920 / 25 = 76
        // pixels after integer division.
        nextTextButtonView.setPadding(this.screenHeight / 25, this.unit * 2, this.screenHeight / 25, this.unit * 2);
        nextTextButtonView.setText(this.launcher.getResources().getString(R.string.next));
        layout.addView(nextTextButtonView);
        LauncherUtils.setRoundedBorder(nextTextButtonView, this.textColor, 2, 10);
        LauncherUtils.setTextStyle(nextTextButtonView, 14, this.fontSizeOffset, this.textColor, this.typeface, 0);
        // Next either opens the PIN reset page or reports a wrong answer; the two branches are
        // split by the early return at the end of the success path.
        nextTextButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Read again on every tap, so a changed stored answer is honored without
                // rebuilding the page.
                String savedAnswer = ForgotPasswordScreen.this.theme.getString(R.string.pref_key__saved_security_answer, "");
                // The match ignores case; with no answer stored the default is empty, so only an
                // empty field matches it.
                if (savedAnswer.equalsIgnoreCase(ForgotPasswordScreen.this.answerField.getText().toString())) {
                    // The keyboard is closed before the page changes so it does not stay over the
                    // new keypad.
                    LauncherUtils.hideKeyboard();
                    // Drop this screen from the back stack before the reset screen is shown
                    Stack<String> stack = Launcher.screenStack;
                    // Both checks keep pop from throwing when the stack is missing or already
                    // empty.
                    if (stack != null) {
                        if (!stack.isEmpty()) {
                            stack.pop();
                        }
                    }
                    // The reset page is created and laid out entirely here; PinResetScreen itself
                    // only supplies fields, createKey and the digit logic.
                    PinResetScreen resetScreen = new PinResetScreen();
                    // init must run before screenWidth and screenHeight are read for the sizes
                    // below.
                    resetScreen.init();
                    // For a 1080 by 1920 screen: gap 36, header height 180, key width 270 and key
                    // height 1920 / 2 / 4 = 240.
                    resetScreen.gap = resetScreen.screenWidth / 30;
                    resetScreen.headerHeight = resetScreen.screenWidth / 6;
                    resetScreen.keyWidth = resetScreen.screenWidth / 4;
                    resetScreen.keyHeight = resetScreen.screenHeight / 2 / 4;
                    // Registers the new page as the launcher's current dialog.
                    Launcher.instance.currentDialog = resetScreen;
                    RelativeLayout rootLayout = new RelativeLayout(resetScreen.launcher);
                    // Like the content column above, the root reuses the page's LayoutParams and
                    // is pushed below the header by top padding equal to rowHeight.
                    rootLayout.setLayoutParams(resetScreen.pageLayout.getLayoutParams());
                    rootLayout.setPadding(0, resetScreen.rowHeight, 0, 0);
                    rootLayout.setBackgroundColor(Color.parseColor("#" + resetScreen.headerColor));
                    resetScreen.pageLayout.addView(rootLayout);
                    resetScreen.addHeader(resetScreen.launcher.getResources().getString(R.string.resetPassw));
                    // The reset page's back button uses LauncherHomeListener rather than
                    // DismissListener.
                    resetScreen.backButton.setOnClickListener(new LauncherHomeListener());
                    RelativeLayout containerLayout = new RelativeLayout(resetScreen.launcher);
                    // containerLayout fills the root and holds both the centered PIN column and
                    // the success panel, which occupy the same centered spot.
                    containerLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    rootLayout.addView(containerLayout);
                    LinearLayout centerLayout = new LinearLayout(Launcher.instance);
                    RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(-1, -2);
                    // Rule 13 is RelativeLayout.CENTER_IN_PARENT, centering the PIN column
                    // vertically and horizontally.
                    centerParams.addRule(13);
                    centerLayout.setLayoutParams(centerParams);
                    centerLayout.setOrientation(1);
                    containerLayout.addView(centerLayout);
                    // The digit boxes and keypad sit in a ScrollView so they stay reachable when
                    // they are taller than the space left below the header.
                    ScrollView scrollView = new ScrollView(resetScreen.launcher);
                    scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    centerLayout.addView(scrollView);
                    LinearLayout scrollContent = new LinearLayout(Launcher.instance);
                    scrollContent.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    scrollContent.setOrientation(1);
                    scrollView.addView(scrollContent);
                    // Holds the title and the four digit boxes; enterDigit hides it once the new
                    // PIN is confirmed.
                    resetScreen.pinDisplayLayout = new LinearLayout(resetScreen.launcher);
                    resetScreen.pinDisplayLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    resetScreen.pinDisplayLayout.setGravity(17);
                    resetScreen.pinDisplayLayout.setPadding(0, resetScreen.unit * 2, 0, resetScreen.unit);
                    resetScreen.pinDisplayLayout.setOrientation(1);
                    // The title starts as the new-PIN prompt and enterDigit switches it to the
                    // enter-again prompt after the first complete entry.
                    resetScreen.titleView = new TextView(resetScreen.launcher);
                    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
                    titleParams.setMargins(0, resetScreen.unit, 0, 0);
                    resetScreen.titleView.setLayoutParams(titleParams);
                    resetScreen.titleView.setGravity(17);
                    TextView titleView = resetScreen.titleView;
                    // The title's color is set from textColor here, and setTextStyle below applies
                    // the same textColor again.
                    StringBuilder colorBuilder = ColorStrings.builder("#");
                    colorBuilder.append(resetScreen.textColor);
                    titleView.setTextColor(Color.parseColor(colorBuilder.toString()));
                    LauncherUtils.setTextStyle(resetScreen.titleView, 14, resetScreen.fontSizeOffset, resetScreen.textColor, resetScreen.typeface, 0);
                    TextView titleView2 = resetScreen.titleView;
                    ViewSteps.setTextRes(resetScreen.launcher, R.string.enterNewPasstoset, titleView2);
                    resetScreen.titleView.setPadding(0, 0, 0, resetScreen.gap / 2);
                    resetScreen.pinDisplayLayout.addView(resetScreen.titleView);
                    LinearLayout lockLayout = new LinearLayout(resetScreen.launcher);
                    // The digit box spans the screen width minus one header height and is two
                    // thirds of a header height tall; with header 180 on a 1080 screen that is 900
                    // by 120 pixels.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(resetScreen.screenWidth - resetScreen.headerHeight, (resetScreen.headerHeight / 2) + (resetScreen.headerHeight / 6));
                    layoutParams.setMargins(0, resetScreen.gap / 2, 0, 0);
                    lockLayout.setLayoutParams(layoutParams);
                    lockLayout.setGravity(17);
                    lockLayout.setOrientation(0);
                    // Shape 0 is a rectangle, drawn as an outline of width 2 in the text color
                    // with corners rounded by 10.
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setStroke(2, Color.parseColor("#" + resetScreen.textColor));
                    drawable.setShape(0);
                    drawable.setCornerRadius(10f);
                    lockLayout.setBackgroundDrawable(drawable);
                    resetScreen.pinDisplayLayout.addView(lockLayout);
                    resetScreen.firstDigitView = new TextView(resetScreen.launcher);
                    resetScreen.firstDigitView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                    resetScreen.firstDigitView.setGravity(17);
                    LauncherUtils.setTextStyle(resetScreen.firstDigitView, 14, resetScreen.fontSizeOffset, resetScreen.textColor, resetScreen.typeface, 0);
                    // Each digit view starts with the "_" placeholder; enterDigit finds the next
                    // empty slot by looking for exactly this text, so the placeholders must match.
                    resetScreen.firstDigitView.setText("_");
                    lockLayout.addView(resetScreen.firstDigitView);
                    resetScreen.secondDigitView = new TextView(resetScreen.launcher);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-2, -2);
                    // The gaps on both sides of the second digit and after the third put one gap
                    // between each pair of the four digits.
                    layoutParams1.setMargins(resetScreen.gap, 0, resetScreen.gap, 0);
                    resetScreen.secondDigitView.setLayoutParams(layoutParams1);
                    resetScreen.secondDigitView.setGravity(17);
                    LauncherUtils.setTextStyle(resetScreen.secondDigitView, 14, resetScreen.fontSizeOffset, resetScreen.textColor, resetScreen.typeface, 0);
                    resetScreen.secondDigitView.setText("_");
                    lockLayout.addView(resetScreen.secondDigitView);
                    resetScreen.thirdDigitView = new TextView(resetScreen.launcher);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams2.setMargins(0, 0, resetScreen.gap, 0);
                    resetScreen.thirdDigitView.setLayoutParams(layoutParams2);
                    resetScreen.thirdDigitView.setGravity(17);
                    LauncherUtils.setTextStyle(resetScreen.thirdDigitView, 14, resetScreen.fontSizeOffset, resetScreen.textColor, resetScreen.typeface, 0);
                    resetScreen.thirdDigitView.setText("_");
                    lockLayout.addView(resetScreen.thirdDigitView);
                    resetScreen.fourthDigitView = new TextView(resetScreen.launcher);
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams3.setMargins(0, 0, 0, 0);
                    resetScreen.fourthDigitView.setLayoutParams(layoutParams3);
                    resetScreen.fourthDigitView.setGravity(17);
                    LauncherUtils.setTextStyle(resetScreen.fourthDigitView, 14, resetScreen.fontSizeOffset, resetScreen.textColor, resetScreen.typeface, 0);
                    resetScreen.fourthDigitView.setText("_");
                    lockLayout.addView(resetScreen.fourthDigitView);
                    scrollContent.addView(resetScreen.pinDisplayLayout);
                    // The keypad is a vertical stack of four rows, added after the digit boxes in
                    // the scrolling column.
                    resetScreen.keypadLayout = new LinearLayout(resetScreen.launcher);
                    resetScreen.keypadLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    resetScreen.keypadLayout.setOrientation(1);
                    LinearLayout keyRow1 = new LinearLayout(resetScreen.launcher);
                    // Each row is the full screen width and one key high, with three keys of
                    // keyWidth centered in it, so keys cover three quarters of the width.
                    keyRow1.setLayoutParams(new LinearLayout.LayoutParams(resetScreen.screenWidth, resetScreen.keyHeight));
                    keyRow1.setGravity(17);
                    keyRow1.setOrientation(0);
                    resetScreen.keypadLayout.addView(keyRow1);
                    // Each key's listener is handed resetScreen so its taps act on this page's
                    // digit state.
                    resetScreen.createKey(keyRow1, "1", resetScreen.keyWidth, resetScreen.keyHeight).setOnClickListener(new FirstItemClick(resetScreen));
                    resetScreen.createKey(keyRow1, "2", resetScreen.keyWidth, resetScreen.keyHeight).setOnClickListener(new SecondItemClick(resetScreen));
                    resetScreen.createKey(keyRow1, "3", resetScreen.keyWidth, resetScreen.keyHeight).setOnClickListener(new ThirdItemClick(resetScreen));
                    LinearLayout keyRow2 = new LinearLayout(resetScreen.launcher);
                    keyRow2.setLayoutParams(new LinearLayout.LayoutParams(resetScreen.screenWidth, resetScreen.keyHeight));
                    keyRow2.setGravity(17);
                    keyRow2.setOrientation(0);
                    resetScreen.keypadLayout.addView(keyRow2);
                    resetScreen.createKey(keyRow2, "4", resetScreen.keyWidth, resetScreen.keyHeight).setOnClickListener(new FourthItemClick(resetScreen));
                    resetScreen.createKey(keyRow2, "5", resetScreen.keyWidth, resetScreen.keyHeight).setOnClickListener(new FifthItemClick(resetScreen));
                    resetScreen.createKey(keyRow2, "6", resetScreen.keyWidth, resetScreen.keyHeight).setOnClickListener(new ResetSixKeyListener(resetScreen));
                    LinearLayout keyRow3 = new LinearLayout(resetScreen.launcher);
                    keyRow3.setLayoutParams(new LinearLayout.LayoutParams(resetScreen.screenWidth, resetScreen.keyHeight));
                    keyRow3.setOrientation(0);
                    keyRow3.setGravity(17);
                    resetScreen.keypadLayout.addView(keyRow3);
                    resetScreen.createKey(keyRow3, "7", resetScreen.keyWidth, resetScreen.keyHeight).setOnClickListener(new ResetSevenKeyListener(resetScreen));
                    resetScreen.createKey(keyRow3, "8", resetScreen.keyWidth, resetScreen.keyHeight).setOnClickListener(new ResetEightKeyListener(resetScreen));
                    resetScreen.createKey(keyRow3, "9", resetScreen.keyWidth, resetScreen.keyHeight).setOnClickListener(new KeyNineListener(resetScreen));
                    LinearLayout keyRow4 = new LinearLayout(resetScreen.launcher);
                    keyRow4.setLayoutParams(new LinearLayout.LayoutParams(resetScreen.screenWidth, resetScreen.keyHeight));
                    keyRow4.setGravity(17);
                    keyRow4.setOrientation(0);
                    resetScreen.keypadLayout.addView(keyRow4);
                    // The bottom row puts back and clear, labelled from string resources, on
                    // either side of 0.
                    resetScreen.createKey(keyRow4, resetScreen.launcher.getResources().getString(R.string.back), resetScreen.keyWidth, resetScreen.keyHeight).setOnClickListener(new KeyBackListener(resetScreen));
                    resetScreen.createKey(keyRow4, "0", resetScreen.keyWidth, resetScreen.keyHeight).setOnClickListener(new KeyZeroListener(resetScreen));
                    resetScreen.createKey(keyRow4, resetScreen.launcher.getResources().getString(R.string.clr), resetScreen.keyWidth, resetScreen.keyHeight).setOnClickListener(new KeyClearListener(resetScreen));
                    scrollContent.addView(resetScreen.keypadLayout);
                    // The success panel is centered in the same container as the PIN column and
                    // stays GONE until enterDigit accepts the repeated PIN.
                    resetScreen.successLayout = new LinearLayout(resetScreen.launcher);
                    RelativeLayout.LayoutParams successParams = new RelativeLayout.LayoutParams(-1, -2);
                    successParams.addRule(13);
                    resetScreen.successLayout.setLayoutParams(successParams);
                    StringBuilder backgroundBuilder = ColorStrings.builder("#");
                    backgroundBuilder.append(resetScreen.headerColor);
                    resetScreen.successLayout.setBackgroundColor(Color.parseColor(backgroundBuilder.toString()));
                    resetScreen.successLayout.setVisibility(8);
                    resetScreen.successLayout.setGravity(17);
                    resetScreen.successLayout.setOrientation(1);
                    containerLayout.addView(resetScreen.successLayout);
                    TextView text = new TextView(resetScreen.launcher);
                    // The message is 80% of the screen wide, 864 pixels on a 1080-pixel screen,
                    // and wraps to at most three lines.
                    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams((resetScreen.screenWidth * 80) / 100, -2);
                    text.setLayoutParams(textParams);
                    textParams.addRule(14);
                    text.setPadding(0, 0, 0, resetScreen.unit * 2);
                    text.setText(resetScreen.launcher.getResources().getString(R.string.passChanged));
                    text.setGravity(17);
                    LauncherUtils.setTextStyle(text, 20, resetScreen.fontSizeOffset, resetScreen.textColor, resetScreen.typeface, 0);
                    resetScreen.successLayout.addView(text);
                    text.setMaxLines(3);
                    TextView continueButton = new TextView(resetScreen.launcher);
                    // The continue button is 45% of the width by 7% of the height, for example 486
                    // by 134 pixels on a 1080 by 1920 screen.
                    RelativeLayout.LayoutParams continueParams = new RelativeLayout.LayoutParams((resetScreen.screenWidth * 45) / 100, (resetScreen.screenHeight * 7) / 100);
                    continueButton.setLayoutParams(continueParams);
                    continueParams.addRule(14);
                    continueButton.setText(resetScreen.launcher.getResources().getString(R.string.continu));
                    continueButton.setGravity(17);
                    LauncherUtils.setTextStyle(continueButton, 16, resetScreen.fontSizeOffset, resetScreen.textColor, resetScreen.typeface, 0);
                    resetScreen.successLayout.addView(continueButton);
                    // Continue uses LauncherBackListener to leave the success panel.
                    continueButton.setOnClickListener(new LauncherBackListener());
                    // The outline width scales with unit (unit / 6) and the corners are rounded by
                    // 7.
                    LauncherUtils.setRoundedBorder(continueButton, resetScreen.textColor, resetScreen.unit / 6, 7);
                    // The finished page is shown under the tag RESET_PASSWORD.
                    LauncherUtils.showPage(resetScreen.pageLayout, "RESET_PASSWORD");
                    // Returning here keeps the wrong-answer feedback below from running after a
                    // successful match.
                    return;
                }
                // Visibility 0 is VISIBLE, so the tappable hint appears after the first wrong
                // answer and stays visible.
                ForgotPasswordScreen.this.hintView.setVisibility(0);
                // Length 1 is Toast.LENGTH_LONG; the toast uses launcherCopy as its context while
                // its text comes from launcher's resources.
                Toast.makeText(ForgotPasswordScreen.this.launcherCopy, ForgotPasswordScreen.this.launcher.getResources().getString(R.string.answerDoesnotMAtch), 1).show();
            }
        });
        // Replaces the listener on the header's back button so back pops this screen.
        this.backButton.setOnClickListener(new DismissListener());
        return this.pageLayout;
    }

    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final boolean hasPrevious() {
        // Going back resets the launcher to its home state, and false is returned after that
        // reset.
        LauncherUtils.resetToHome();
        return false;
    }
}
