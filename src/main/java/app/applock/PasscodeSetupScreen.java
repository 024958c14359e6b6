/*
 * Builds a page where the user creates a four-digit passcode by typing it twice on an on-screen
 * keypad, and then opens a recovery-answer page. createPasscodeView lays out a title, a message
 * line, four slots that start as "_", and a 3x4 key grid whose digit listeners feed appendDigit.
 * appendDigit masks each digit as "*" in the leftmost empty slot and keeps the real digit in
 * digit1..digit4. Once the fourth slot fills, it either stores the first entry in savedPasscode or
 * compares the repeat entry with it. The confirming flag carries that state between taps, so
 * createPasscodeView must run before any key is handled.
 */
package app.applock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import drawing.ArcPathHelper;
import app.about.PageBase;
import app.util.LauncherUtils;
import app.util.NoOpClickListener;
import app.util.PageNavigation;
import app.util.ColorStrings;
import app.util.DrawMath;
import app.util.ViewSteps;

/**
 * PageBase supplies the sizes, colors, typeface, theme, launcher and pageLayout read here. Of the
 * PageNavigation methods, hasNext and hasPrevious both return false.
 */
public final class PasscodeSetupScreen extends PageBase implements PageNavigation {

    /**
     * The message line plus the four masked slots. appendDigit treats a slot whose text is "_" as
     * still empty and writes "*" into a filled one.
     */
    public TextView messageView,digitView1,digitView2,digitView3,digitView4;
    /**
     * The real digits behind each masked slot. An empty string means unset, and concatenating the
     * four gives the passcode, e.g. "1","9","0","4" becomes "1904".
     */
    public String digit1="",digit2="",digit3="",digit4="";
    /**
     * Sizes derived from the screen in createPasscodeView. For a 1080x1920 screen: margin 36,
     * titlePadding 180, keyWidth 270, keyHeight 192 px.
     */
    public int margin,titlePadding,keyWidth,keyHeight;
    /**
     * True while the first entry is being typed. appendDigit sets it to false after storing that
     * entry, and from then on every completed entry is compared with savedPasscode.
     */
    public boolean confirming;
    /**
     * Holds the first complete entry until a repeat entry matches it. It stays null until four
     * digits have been typed once.
     */
    public String savedPasscode;

    /**
     * Builds the whole page and returns pageLayout, with every keypad listener bound to this
     * instance. It also sets confirming to true, so a fresh build always starts the two-entry flow
     * at the first entry.
     */
    public final View createPasscodeView(){
        // init() comes before anything else because every size below is computed from screenWidth
        // and screenHeight, and the views use launcher, pageLayout and the color and typeface
        // fields.
        init();
        margin = screenWidth/30;
        titlePadding = screenWidth/6;
        keyWidth = screenWidth/4;
        keyHeight = screenHeight/10;
        confirming=true;

        // The outer container copies pageLayout's layout params, leaves rowHeight of top padding
        // for the header, and uses the header color as the page background.
        RelativeLayout layout=new RelativeLayout(launcher);
        layout.setLayoutParams(pageLayout.getLayoutParams());
        layout.setPadding(0, rowHeight, 0, 0);
        layout.setBackgroundColor(Color.parseColor("#"+headerColor));
        pageLayout.addView(layout);

        addHeader(launcher.getString(R.string.setPassword));
        // The header's back button leaves the page by popping the screen through
        // ExitClickListener.
        backButton.setOnClickListener(new ExitClickListener());

        RelativeLayout relativeLayout=new RelativeLayout(launcher);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.addView(relativeLayout);

        // passcodeLayout is centered in the full-size relativeLayout, so the title, slots and
        // keypad sit in the vertical middle of the page.
        LinearLayout passcodeLayout=new LinearLayout(Launcher.instance);
        RelativeLayout.LayoutParams passcodeParams=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        passcodeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        passcodeLayout.setLayoutParams(passcodeParams);
        passcodeLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(passcodeLayout);

        // The ScrollView wraps everything below, so on short screens the slots and keypad can
        // scroll instead of being clipped.
        ScrollView bodyScroll = new ScrollView(launcher);
        bodyScroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        passcodeLayout.addView(bodyScroll);

        LinearLayout bodyRoot = new LinearLayout(Launcher.instance);
        bodyRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        bodyRoot.setOrientation(LinearLayout.VERTICAL);
        bodyScroll.addView(bodyRoot);

        // body holds the title, the message and the slot row. It is added to bodyRoot before the
        // keypad, which places it above the keys.
        LinearLayout body = new LinearLayout(Launcher.instance);
        body.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        body.setPadding(0,0,0,unit);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        body.setOrientation(LinearLayout.VERTICAL);

        int headerHeight = screenHeight*6/100;

        TextView titleView = new TextView(Launcher.instance);
        RelativeLayout.LayoutParams titleViewParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(titleViewParams);
        titleView.setPadding(unit,unit*2,unit,unit);
        titleView.setText(R.string.create_password);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeOffset+16);
        titleView.setTextColor(Color.parseColor("#"+textColor));
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // The theme typeface is used when present; otherwise the title falls back to
        // Typeface.DEFAULT.
        if (typeface != null) {
            titleView.setTypeface(typeface, Typeface.NORMAL);
        } else {
            titleView.setTypeface(Typeface.DEFAULT);
        }
        titleView.setGravity(Gravity.CENTER);
        body.addView(titleView);

        // messageView is kept in a field because appendDigit later replaces its text with the
        // enterAgain prompt in red.
        messageView = new TextView(Launcher.instance);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        messageView.setLayoutParams(messageParams);
        messageView.setGravity(Gravity.CENTER);
        LauncherUtils.setTextStyle(messageView, 16, fontSizeOffset, textColor, typeface, Typeface.NORMAL);
        messageView.setPadding(unit,unit,unit,unit);
        ViewSteps.setTextRes(launcher,R.string.enterPassword,messageView);
        messageView.setBackgroundColor(Color.TRANSPARENT);
        body.addView(messageView);

        // The slot row's size comes from titlePadding. On a 1080-wide screen it is 1080-180 = 900
        // px wide and 180/2 + 180/3 = 90 + 60 = 150 px high, with a rounded background set by
        // LauncherUtils.setRoundedBackground.
        LinearLayout digitsContainer = new LinearLayout(Launcher.instance);
        LinearLayout.LayoutParams digitsContainerParams = new LinearLayout.LayoutParams((screenWidth-titlePadding), (((titlePadding/2)+(titlePadding/3))));
        digitsContainerParams.setMargins(0,unit,0,0);
        digitsContainer.setLayoutParams(digitsContainerParams);
        digitsContainer.setGravity(Gravity.CENTER);
        digitsContainer.setOrientation(LinearLayout.HORIZONTAL);
        LauncherUtils.setRoundedBackground(digitsContainer,"00000000",themeColorHex,2,7);
        body.addView(digitsContainer);

        digitView1 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digitView1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        digitView1.setLayoutParams(digitView1Params);
        digitView1.setGravity(Gravity.CENTER);
        LauncherUtils.setTextStyle(digitView1,14,fontSizeOffset,textColor,typeface, Typeface.NORMAL);
        // Slots start as "_", the marker appendDigit looks for. Changing this placeholder means
        // changing every hasText check and every reset in appendDigit as well.
        digitView1.setText("_");
        digitsContainer.addView(digitView1);

        digitView2 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digitView2Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Slot two gets margins on both sides and slot three only on its right, so each gap
        // between neighboring slots is exactly one margin wide.
        digitView2Params.setMargins(margin,0,margin,0);
        digitView2.setLayoutParams(digitView2Params);
        digitView2.setGravity(Gravity.CENTER);
        ArcPathHelper.applyTextColor(ColorStrings.builder("#"), themeColorHex, digitView2);
        LauncherUtils.setTextStyle(digitView2,14,fontSizeOffset,textColor,typeface, Typeface.NORMAL);
        digitView2.setText("_");
        digitsContainer.addView(digitView2);

        digitView3 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digitView3Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        digitView3Params.setMargins(0,0,margin,0);
        digitView3.setLayoutParams(digitView3Params);
        digitView3.setGravity(Gravity.CENTER);
        ArcPathHelper.applyTextColor(ColorStrings.builder("#"), themeColorHex, digitView3);
        LauncherUtils.setTextStyle(digitView3,14,fontSizeOffset,textColor,typeface, Typeface.NORMAL);
        digitView3.setText("_");
        digitsContainer.addView(digitView3);

        digitView4 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digitView4Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        digitView4Params.setMargins(0,0,0,0);
        digitView4.setLayoutParams(digitView4Params);
        digitView4.setGravity(Gravity.CENTER);
        ArcPathHelper.applyTextColor(ColorStrings.builder("#"), themeColorHex, digitView4);
        LauncherUtils.setTextStyle(digitView4,14,fontSizeOffset,textColor,typeface, Typeface.NORMAL);
        digitView4.setText("_");
        digitsContainer.addView(digitView4);

        bodyRoot.addView(body);

        // The keypad lives in its own container, which is appended to bodyRoot after the body.
        RelativeLayout passcodeViewLayout = new RelativeLayout(Launcher.instance);
        passcodeViewLayout.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout passcodeView = new LinearLayout(Launcher.instance);
        passcodeView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        passcodeView.setBackgroundColor(Color.TRANSPARENT);
        passcodeView.setOrientation(LinearLayout.VERTICAL);
        passcodeViewLayout.addView(passcodeView);

        //Add first row
        LinearLayout firstRow = new LinearLayout(Launcher.instance);
        // Each row is screenWidth wide and keyHeight tall, with its three keyWidth keys centered.
        // At 1080 px that is 3 x 270 = 810 px of keys, with 135 px free on each side.
        firstRow.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        firstRow.setGravity(Gravity.CENTER);
        firstRow.setOrientation(LinearLayout.HORIZONTAL);
        firstRow.setBackgroundColor(Color.TRANSPARENT);
        passcodeView.addView(firstRow);

        // createKeyButton returns the padded parent cell, so the listener covers the whole cell
        // and not only the round label inside it.
        LinearLayout row =  createKeyButton(firstRow,"1",keyWidth,keyHeight);
        row.setOnClickListener(new Digit1ClickListener(this));

        row = createKeyButton(firstRow,"2",keyWidth,keyHeight);
        row.setOnClickListener(new Digit2ClickListener(this));

        row = createKeyButton(firstRow,"3",keyWidth,keyHeight);
        row.setOnClickListener(new Digit3ClickListener(this));

        //Add second row
        LinearLayout secondRow = new LinearLayout(Launcher.instance);
        secondRow.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        secondRow.setGravity(Gravity.CENTER);
        secondRow.setOrientation(LinearLayout.HORIZONTAL);
        passcodeView.addView(secondRow);

        row =  createKeyButton(secondRow,"4",keyWidth,keyHeight);
        row.setOnClickListener(new KeyFourListener(this));

        row = createKeyButton(secondRow,"5",keyWidth,keyHeight);
        row.setOnClickListener(new KeyFiveListener(this));

        row = createKeyButton(secondRow,"6",keyWidth,keyHeight);
        row.setOnClickListener(new KeySixListener(this));

        //Add third row
        LinearLayout thirdRow = new LinearLayout(Launcher.instance);
        thirdRow.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        thirdRow.setOrientation(LinearLayout.HORIZONTAL);
        thirdRow.setGravity(Gravity.CENTER);
        passcodeView.addView(thirdRow);

        row =  createKeyButton(thirdRow,"7",keyWidth,keyHeight);
        row.setOnClickListener(new KeySevenListener(this));

        row = createKeyButton(thirdRow,"8",keyWidth,keyHeight);
        row.setOnClickListener(new KeyEightListener(this));

        row = createKeyButton(thirdRow,"9",keyWidth,keyHeight);
        row.setOnClickListener(new PinDigit9Listener(this));

        //Add fourth row
        LinearLayout fourthRow = new LinearLayout(Launcher.instance);
        // Bottom row: the key labelled R.string.back is wired to PinSubmitListener, not to
        // ExitClickListener like the header back button. The R.string.clr key gets
        // PinClearListener.
        fourthRow.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        fourthRow.setBackgroundColor(Color.TRANSPARENT);
        fourthRow.setGravity(Gravity.CENTER);
        fourthRow.setOrientation(LinearLayout.HORIZONTAL);
        passcodeView.addView(fourthRow);

        row =  createKeyButton(fourthRow,launcher.getResources().getString(R.string.back),keyWidth,keyHeight);
        row.setOnClickListener(new PinSubmitListener(this));

        row = createKeyButton(fourthRow,"0",keyWidth,keyHeight);
        row.setOnClickListener(new PinDigit0Listener(this));

        row = createKeyButton(fourthRow,launcher.getResources().getString(R.string.clr),keyWidth,keyHeight);
        row.setOnClickListener(new PinClearListener(this));

        // The keypad is added after body, so it sits below the slots inside the same ScrollView.
        bodyRoot.addView(passcodeViewLayout);

        // Returns pageLayout, the PageBase container that received layout, rather than layout
        // itself.
        return pageLayout;
    }

    @Override
    public final boolean hasNext() {
        // There is no forward page from the passcode setup.
        return false;
    }

    @Override
    public final boolean hasPrevious() {
        // Returns false, but first calls LauncherUtils.resetToHome, so every call has that side
        // effect.
        LauncherUtils.resetToHome();

        return false;
    }

    /**
     * Builds one key: a keyWidth x keyHeight cell padded by unit and added to buttonsContainer. It
     * holds a square label 80% of keyHeight on each side, e.g. keyHeight 192 gives (80*192)/100 =
     * 153 px after integer division. Multiplying before dividing keeps the fraction from being
     * lost.
     */
    public final LinearLayout createKeyButton(LinearLayout buttonsContainer,String digit,int keyWidth,int keyHeight){

        LinearLayout buttonParentView = new LinearLayout(Launcher.instance);
        LinearLayout.LayoutParams buttonParentViewParams = new LinearLayout.LayoutParams(keyWidth, keyHeight);
        buttonParentView.setLayoutParams(buttonParentViewParams);
        buttonParentView.setGravity(Gravity.CENTER);
        buttonParentView.setOrientation(LinearLayout.VERTICAL);
        buttonParentView.setPadding(unit,unit,unit,unit);
        buttonsContainer.addView(buttonParentView);

        TextView buttonView = new TextView(Launcher.instance);
        int unitHeight = (80*keyHeight)/100;
        buttonView.setLayoutParams(new LinearLayout.LayoutParams(unitHeight, unitHeight));
        buttonView.setText(digit);
        buttonView.setGravity(Gravity.CENTER);
        LauncherUtils.setTextStyle(buttonView,18,fontSizeOffset,textColor,typeface, Typeface.NORMAL);
        buttonView.setBackgroundColor(Color.parseColor("#"+themeColorHex));
        LauncherUtils.setOvalStroke(buttonView,themeColorHex,unit/3);
        buttonParentView.addView(buttonView);

        return buttonParentView;
    }

    /**
     * Handles one digit press. It fills the leftmost slot still showing "_" with "*" and stores
     * the digit; once all four slots show "*", a press stores nothing. When slot four is filled,
     * the four digits are joined and one of three branches runs, depending on confirming and on
     * whether the entry equals savedPasscode.
     */
    public static void appendDigit(PasscodeSetupScreen screen, String digit) {
        if (ViewSteps.hasText(screen.digitView1, "_")) {
            screen.digit1 = digit;
            screen.digitView1.setText("*");
        } else if (ViewSteps.hasText(screen.digitView2, "_")) {
            screen.digit2 = digit;
            screen.digitView2.setText("*");
        } else if (ViewSteps.hasText(screen.digitView3, "_")) {
            screen.digit3 = digit;
            screen.digitView3.setText("*");
        } else if (ViewSteps.hasText(screen.digitView4, "_")) {
            screen.digit4 = digit;
            screen.digitView4.setText("*");
        }
        // This check runs after the fill, so the press that fills slot four completes the entry in
        // the same call, e.g. presses 1, 9, 0, 4 yield passcode "1904".
        if (!ViewSteps.hasText(screen.digitView4, "_")) {
            String passcode = screen.digit1 + screen.digit2 + screen.digit3 + screen.digit4;
            // First entry: it goes to savedPasscode, the digits and slots are cleared for the
            // repeat entry, the enterAgain prompt is shown in red (ff0000), and confirming turns
            // false.
            if (screen.confirming) {
                screen.savedPasscode = passcode;
                screen.digit1 = ""; screen.digit2 = ""; screen.digit3 = ""; screen.digit4 = "";
                screen.digitView1.setText("_"); screen.digitView2.setText("_"); screen.digitView3.setText("_"); screen.digitView4.setText("_");
                screen.messageView.setText(screen.launcher.getString(R.string.enterAgain));
                LauncherUtils.setTextStyle(screen.messageView, 16, screen.fontSizeOffset, "ff0000", screen.typeface, Typeface.NORMAL);
                screen.confirming = false;
            } else if (screen.savedPasscode.equals(passcode)) {
                Toast.makeText(Launcher.instance, screen.launcher.getResources().getString(R.string.passSet), Toast.LENGTH_SHORT).show();
                screen.theme.setSavedPassword(passcode);
                screen.theme.setSavedPassword(passcode);

                // The pop is guarded, so a null or empty Launcher.screenStack is left alone.
                if (Launcher.screenStack != null && !Launcher.screenStack.isEmpty()) {
                    Launcher.screenStack.pop();
                }

                // The recovery-answer page is built on a new SecurityAnswerScreen2. Its init()
                // runs before its fields are read. attempts is set to screenWidth/30 and used
                // below as the spacing unit, e.g. 36 px on a 1080-wide screen.
                SecurityAnswerScreen2 mPassword123 = new SecurityAnswerScreen2();
                mPassword123.init();
                mPassword123.attempts = mPassword123.screenWidth / 30;

                LinearLayout dialogLayout = new LinearLayout(mPassword123.launcher);
                dialogLayout.setLayoutParams(mPassword123.pageLayout.getLayoutParams());
                dialogLayout.setOrientation(LinearLayout.VERTICAL);
                dialogLayout.setBackgroundColor(Color.parseColor("#" + mPassword123.headerColor));
                mPassword123.pageLayout.addView(dialogLayout);

                // A no-op click listener on the page root makes it clickable, so taps on empty
                // areas are consumed there instead of reaching views underneath.
                dialogLayout.setOnClickListener(new NoOpClickListener());

                LinearLayout mainLayout = new LinearLayout(mPassword123.launcher);
                mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                mainLayout.setOrientation(LinearLayout.VERTICAL);
                mainLayout.setBackgroundColor(Color.TRANSPARENT);

                mainLayout.addView(mPassword123.createDivider());

                //Title
                TextView textTitle = new TextView(mPassword123.launcher);
                // The title spans the screen width, with top padding of screenWidth/7, e.g. 154 px
                // at 1080.
                LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(mPassword123.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                textTitle.setPadding(mPassword123.attempts,mPassword123.screenWidth/7,0,mPassword123.attempts);
                textTitle.setGravity(Gravity.CENTER);
                textTitle.setText(mPassword123.launcher.getResources().getString(R.string.password_recovery));
                textTitle.setLayoutParams(titleTextParams);

                mainLayout.addView(textTitle);
                LauncherUtils.setTextStyle(textTitle, 18, mPassword123.fontSizeOffset, mPassword123.textColor, mPassword123.typeface, Typeface.NORMAL);

                //body
                TextView textBody = new TextView(mPassword123.launcher);
                // The body text is screenWidth minus two spacing units wide, e.g. 1080 - 72 = 1008
                // px.
                LinearLayout.LayoutParams textBodyParams = new LinearLayout.LayoutParams(mPassword123.screenWidth - mPassword123.attempts * 2, LinearLayout.LayoutParams.WRAP_CONTENT);
                textBody.setPadding(mPassword123.attempts / 2, mPassword123.attempts, mPassword123.attempts, mPassword123.attempts);
                textBody.setText(mPassword123.launcher.getResources().getString(R.string.lucky_number));
                textBody.setLayoutParams(textBodyParams);
                mainLayout.addView(textBody);

                LauncherUtils.setTextStyle(textBody, 14, mPassword123.fontSizeOffset, mPassword123.textColor, mPassword123.typeface, Typeface.NORMAL);

                //Edit text
                mPassword123.answerInput = new EditText(mPassword123.launcher);
                // The answer field is screenWidth minus three units wide (972 px at 1080), with
                // margins of 54 px left (36*3/2) and 36 px right. It accepts numeric input only
                // and is outlined by a 2 px rounded rectangle in the text color.
                LinearLayout.LayoutParams passwordParams = new LinearLayout.LayoutParams(mPassword123.screenWidth - mPassword123.attempts * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
                passwordParams.setMargins(mPassword123.attempts * 3 / 2, 0, mPassword123.attempts, 0);
                mPassword123.answerInput.setLayoutParams(passwordParams);
                mPassword123.answerInput.setHint(R.string.writeAnswerHint);
                mPassword123.answerInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                mPassword123.answerInput.setHintTextColor(Color.parseColor("#808080"));
                mainLayout.addView(mPassword123.answerInput);
                LauncherUtils.setTextStyle(mPassword123.answerInput, 14, mPassword123.fontSizeOffset, mPassword123.textColor, mPassword123.typeface, Typeface.NORMAL);

                GradientDrawable shape2 = new GradientDrawable();
                shape2.setStroke(2, Color.parseColor("#" + mPassword123.textColor));
                shape2.setShape(GradientDrawable.RECTANGLE);
                shape2.setCornerRadius(5);
                mPassword123.answerInput.setBackgroundDrawable(shape2);

                TextView textBody3 = new TextView(mPassword123.launcher);
                // textBodyParams is the same object textBody was given, so these margins apply to
                // both body texts.
                textBodyParams.setMargins(mPassword123.attempts, 0, mPassword123.attempts, 0);
                textBody3.setPadding(mPassword123.attempts / 2, mPassword123.attempts, 0, mPassword123.attempts);
                textBody3.setText(mPassword123.launcher.getResources().getString(R.string.plsProvideAnswer));
                textBody3.setLayoutParams(textBodyParams);
                mainLayout.addView(textBody3);

                LauncherUtils.setTextStyle(textBody3, 12, mPassword123.fontSizeOffset, mPassword123.textColor, mPassword123.typeface, Typeface.NORMAL);
                textBody3.setMaxLines(2);

                dialogLayout.addView(mainLayout);

                LinearLayout buttonLayout = new LinearLayout(mPassword123.launcher);
                // The button row's width comes from DrawMath.mulDivAdd with the spacing unit and
                // the screen width. Its Done label is right-aligned and centered vertically.
                LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(DrawMath.mulDivAdd(mPassword123.attempts, 3, 2, mPassword123.screenWidth), LinearLayout.LayoutParams.WRAP_CONTENT);
                buttonLayoutParams.setMargins(0,mPassword123.attempts,0,0);
                buttonLayout.setLayoutParams(buttonLayoutParams);
                buttonLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                dialogLayout.addView(buttonLayout);

                TextView nextText = new TextView(mPassword123.launcher);
                nextText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                GradientDrawable shape = new GradientDrawable();
                shape.setStroke(2, Color.parseColor("#" + mPassword123.textColor));
                shape.setShape(GradientDrawable.RECTANGLE);
                shape.setCornerRadius(5);
                nextText.setEllipsize(TextUtils.TruncateAt.END);
                nextText.setPadding(mPassword123.attempts * 3, mPassword123.attempts, mPassword123.attempts * 3, mPassword123.attempts);
                nextText.setText(R.string.done);
                nextText.setMaxLines(1);
                nextText.setGravity(Gravity.END);
                buttonLayout.addView(nextText);
                nextText.setBackgroundDrawable(shape);
                LauncherUtils.setTextStyle(nextText, 14, mPassword123.fontSizeOffset, mPassword123.textColor, mPassword123.typeface, Typeface.NORMAL);

                // Done hands the page to SecurityAnswerSaveListener, built with mPassword123,
                // whose answerInput field holds the typed answer.
                nextText.setOnClickListener(new SecurityAnswerSaveListener(mPassword123));

                // The finished recovery page is passed to LauncherUtils.showPage together with the
                // string SECURITY_QUE_ANS.
                LauncherUtils.showPage(mPassword123.pageLayout,"SECURITY_QUE_ANS");

            } else {
                // Passcode mismatch — reset and retry
                screen.digit1 = ""; screen.digit2 = ""; screen.digit3 = ""; screen.digit4 = "";
                // Mismatch: the slots go back to gray "_" for another try. confirming stays false
                // and savedPasscode keeps the first entry, so the next four digits are compared
                // with that entry again rather than restarting setup.
                screen.digitView1.setText("_"); screen.digitView2.setText("_"); screen.digitView3.setText("_"); screen.digitView4.setText("_");
                screen.digitView1.setTextColor(Color.GRAY); screen.digitView2.setTextColor(Color.GRAY);screen.digitView3.setTextColor(Color.GRAY); screen.digitView4.setTextColor(Color.GRAY);
                Toast.makeText(Launcher.instance, screen.launcher.getResources().getString(R.string.passDoesNotMatch), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Gives a 100 ms vibration per key press unless the pref_key__is_app_vib preference is false;
     * the preference defaults to true when unset. Any exception, such as a null vibrator service,
     * is caught and printed, so digit handling still completes.
     */
    public static void vibrate(PasscodeSetupScreen screen) {
        try{
            boolean isAppVib = screen.theme.getBoolean(R.string.pref_key__is_app_vib, true);

            if(isAppVib){
                Vibrator vibrator = (Vibrator) Launcher.instance.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
