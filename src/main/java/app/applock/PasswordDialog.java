/*
 * Builds a four-digit PIN entry page, checks the entered PIN against the saved password, and then
 * carries out a pending operation on a target app. createView records the target app's package,
 * activity, name and operation type, and registers this page as the launcher's current dialog. It
 * then lays out four masked slots above a phone-style keypad whose keys come from makeKey.
 * enterDigit fills the first empty slot and, once the fourth slot is filled, compares the digits
 * with the stored preference. On a match it sets a launcher result and opens the locked-apps page,
 * uninstalls, or launches the app; on a mismatch it clears every slot and shows a toast.
 */
package app.applock;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.utils.MyApplication;

import app.about.PageBase;
import app.util.IconInfo;
import app.util.LauncherUtils;
import app.util.PageNavigation;
import app.util.ColorStrings;
import app.util.ViewSteps;

public final class PasswordDialog extends PageBase implements PageNavigation {

    /**
     * Base size for the slot box, equal to screenWidth / 6. For example, a 1080-pixel-wide screen
     * gives 180.
     */
    public int pinBoxSize;
    /**
     * Keypad key width, equal to screenWidth / 4, so three keys fill three quarters of a row. For
     * example, each key is 270 pixels on a 1080 screen.
     */
    public int keyWidth;
    /**
     * Keypad key height, equal to screenHeight / 8; for example, 240 on a 1920-pixel-tall screen.
     * Rows one to three are laid out at 90% of this height, while their keys request the full
     * height.
     */
    public int keyHeight;
    /**
     * Spacing unit equal to screenWidth / 30; for example, 36 on a 1080 screen. It sets the gaps
     * between slots and the prompt's padding.
     */
    public int keyMargin;

    /**
     * Must run before any digit is entered, because it creates the four slot views that enterDigit
     * reads. init() from the base page is called before any inherited field such as pageLayout,
     * unit or the colors is read.
     */
    public final View createView(String strPackageName, String strActivityName, String strAppName, String strOperationType) {

        init();
        packageName = strPackageName;
        activityName = strActivityName;
        appName = strAppName;
        operationType = strOperationType;

        Launcher.LauncherAccessor accessor = Launcher.accessor;
        Launcher.instance.currentDialog = this;

        keyMargin = Launcher.instance.screenWidth / 30;
        int textSize = Launcher.instance.screenWidth / 10;
        pinBoxSize = Launcher.instance.screenWidth / 6;
        keyWidth = Launcher.instance.screenWidth / 4;
        keyHeight = Launcher.instance.screenHeight / 8;

        RelativeLayout rootLayout = new RelativeLayout(launcher);
        // The root copies the page's layout params and fills its background with the header color.
        rootLayout.setLayoutParams(pageLayout.getLayoutParams());
        rootLayout.setBackgroundColor(Color.parseColor("#" + headerColor));
        pageLayout.addView(rootLayout);

        LinearLayout dialogRoot = new LinearLayout(Launcher.instance);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Rule 13 is RelativeLayout.CENTER_IN_PARENT,
        // so the dialog column is centred in the root.
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(-1, -2);
        dialogParams.addRule(13);
        dialogRoot.setLayoutParams(dialogParams);
        dialogRoot.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(dialogRoot);

        // The scroll view lets the prompt, slots and keypad scroll when the screen is too short to
        // show them all.
        ScrollView scrollView = new ScrollView(launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        dialogRoot.addView(scrollView);

        LinearLayout contentLayout = new LinearLayout(Launcher.instance);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout);

        LinearLayout pinLayout = new LinearLayout(Launcher.instance);
        pinLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        pinLayout.setPadding(0, 2 * unit, 0, 2 * unit);
        pinLayout.setGravity(Gravity.CENTER);
        pinLayout.setOrientation(LinearLayout.VERTICAL);

        TextView promptView = new TextView(Launcher.instance);
        LinearLayout.LayoutParams promptParams = new LinearLayout.LayoutParams(-2, -2);
        promptParams.setMargins(0, unit, 0, 0);
        promptView.setLayoutParams(promptParams);
        promptView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        LauncherUtils.setTextStyle(promptView, 14, fontSizeOffset, textColor, typeface, 0);
        ViewSteps.setTextRes(launcher, R.string.pleaseEnterPass, promptView);
        promptView.setPadding(0, keyMargin / 2, 0, keyMargin / 2);
        pinLayout.addView(promptView);

        LinearLayout pinContainer = new LinearLayout(Launcher.instance);
        // The slot box is screenWidth minus pinBoxSize wide and pinBoxSize / 2 + pinBoxSize / 6
        // tall, using integer math. On a 1080 screen that is 900 by 90 + 30 = 120.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth - pinBoxSize, pinBoxSize / 2 + pinBoxSize / 6);
        containerParams.setMargins(0, 0, 0, 0);
        pinContainer.setLayoutParams(containerParams);
        pinContainer.setGravity(Gravity.CENTER);
        pinContainer.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        // A two-pixel rounded border in the text color frames the four slots.
        border.setStroke(2, Color.parseColor(ColorStrings.builder("#").append(textColor).toString()));
        border.setShape(GradientDrawable.RECTANGLE);
        border.setCornerRadius(10.0F);
        pinContainer.setBackground(border);
        pinLayout.addView(pinContainer);

        // Each slot starts as "_". enterDigit treats "_" as empty and replaces it with "*", while
        // the real digit is kept in digit1 to digit4.
        digitView1 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digit1Params = new LinearLayout.LayoutParams(-2, -2);
        digitView1.setLayoutParams(digit1Params);
        digitView1.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        LauncherUtils.setTextStyle(digitView1, 14, fontSizeOffset, textColor, typeface, 0);
        digitView1.setText("_");
        pinContainer.addView(digitView1);

        digitView2 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digit2Params = new LinearLayout.LayoutParams(-2, -2);
        // Slot two's left and right margins plus slot three's right margin leave one keyMargin gap
        // between each neighbouring pair of slots.
        digit2Params.setMargins(keyMargin, 0, keyMargin, 0);
        digitView2.setLayoutParams(digit2Params);
        digitView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        LauncherUtils.setTextStyle(digitView2, 14, fontSizeOffset, textColor, typeface, 0);
        digitView2.setText("_");
        pinContainer.addView(digitView2);

        digitView3 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digit3Params = new LinearLayout.LayoutParams(-2, -2);
        digit3Params.setMargins(0, 0, keyMargin, 0);
        digitView3.setLayoutParams(digit3Params);
        digitView3.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        LauncherUtils.setTextStyle(digitView3, 14, fontSizeOffset, textColor, typeface, 0);
        digitView3.setText("_");
        pinContainer.addView(digitView3);

        digitView4 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams digit4Params = new LinearLayout.LayoutParams(-2, -2);
        digit4Params.setMargins(0, 0, 0, 0);
        digitView4.setLayoutParams(digit4Params);
        digitView4.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        LauncherUtils.setTextStyle(digitView4, 14, fontSizeOffset, textColor, typeface, 0);
        digitView4.setText("_");
        pinContainer.addView(digitView4);

        TextView forgotView = new TextView(Launcher.instance);
        LinearLayout.LayoutParams forgotParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth, -2);
        forgotParams.setMargins(0, 0, 0, 0);
        forgotView.setLayoutParams(forgotParams);
        forgotView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ViewSteps.setTextRes(launcher, R.string.forgotPass, forgotView);
        LauncherUtils.setTextStyle(forgotView, 14, fontSizeOffset, textColor, typeface, 0);
        // Padding is measured in sixtieths of the width. On a 1080 screen that gives 18 left, 27
        // top, 90 right and 18 bottom, which keeps the right-aligned text away from the edge.
        forgotView.setPadding(Launcher.instance.screenWidth / 60, 3 * (Launcher.instance.screenWidth / 60) / 2, 5 * (Launcher.instance.screenWidth / 60), Launcher.instance.screenWidth / 60);
        pinLayout.addView(forgotView);
        forgotView.setOnClickListener(new ForgotPasswordListener(this));

        contentLayout.addView(pinLayout);
        LinearLayout keypadLayout = new LinearLayout(Launcher.instance);
        keypadLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        keypadLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout keypadRow1 = new LinearLayout(Launcher.instance);
        // Rows one to three are 90% of keyHeight tall and row four is the full keyHeight. For
        // example, a keyHeight of 240 gives 216-pixel rows.
        keypadRow1.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, 90 * this.keyHeight / 100));
        keypadRow1.setGravity(Gravity.CENTER);
        keypadRow1.setOrientation(LinearLayout.HORIZONTAL);
        keypadLayout.addView(keypadRow1);

        // Keys follow phone order: 1-2-3, 4-5-6, 7-8-9, then Back, 0 and Clear. Each key's
        // listener is given this dialog.
        LinearLayout row1Key1 = this.makeKey(keypadRow1, "1", this.keyWidth, this.keyHeight);
        row1Key1.setOnClickListener(new PasswordDigit1Listener(this));

        LinearLayout row1Key2 = this.makeKey(keypadRow1, "2", this.keyWidth, this.keyHeight);
        row1Key2.setOnClickListener(new PasswordDigit2Listener(this));

        LinearLayout row1Key3 = this.makeKey(keypadRow1, "3", this.keyWidth, this.keyHeight);
        row1Key3.setOnClickListener(new PasswordDigit3Listener(this));

        LinearLayout keypadRow2 = new LinearLayout(Launcher.instance);
        keypadRow2.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, 90 * this.keyHeight / 100));
        keypadRow2.setGravity(Gravity.CENTER);
        keypadRow2.setOrientation(LinearLayout.HORIZONTAL);
        keypadLayout.addView(keypadRow2);

        LinearLayout row2Key1 = this.makeKey(keypadRow2, "4", this.keyWidth, this.keyHeight);
        row2Key1.setOnClickListener(new PasswordDigit4Listener(this));

        LinearLayout row2Key2 = this.makeKey(keypadRow2, "5", this.keyWidth, this.keyHeight);
        row2Key2.setOnClickListener(new Digit5ClickListener(this));

        LinearLayout row2Key3 = this.makeKey(keypadRow2, "6", this.keyWidth, this.keyHeight);
        row2Key3.setOnClickListener(new Digit6ClickListener(this));

        LinearLayout keypadRow3 = new LinearLayout(Launcher.instance);
        keypadRow3.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, 90 * this.keyHeight / 100));
        keypadRow3.setOrientation(LinearLayout.HORIZONTAL);
        keypadRow3.setGravity(Gravity.CENTER);
        keypadLayout.addView(keypadRow3);

        LinearLayout row3Key1 = this.makeKey(keypadRow3, "7", this.keyWidth, this.keyHeight);
        row3Key1.setOnClickListener(new Digit7ClickListener(this));

        LinearLayout row3Key2 = this.makeKey(keypadRow3, "8", this.keyWidth, this.keyHeight);
        row3Key2.setOnClickListener(new Digit8ClickListener(this));

        LinearLayout row3Key3 = this.makeKey(keypadRow3, "9", this.keyWidth, this.keyHeight);
        row3Key3.setOnClickListener(new LockNineKeyListener(this));

        LinearLayout keypadRow4 = new LinearLayout(Launcher.instance);
        keypadRow4.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, this.keyHeight));
        keypadRow4.setGravity(Gravity.CENTER);
        keypadRow4.setOrientation(LinearLayout.HORIZONTAL);
        keypadLayout.addView(keypadRow4);

        // The Back and Clear labels come from string resources, while the digit labels are literal
        // strings.
        LinearLayout row4Key1 = this.makeKey(keypadRow4, this.launcher.getResources().getString(R.string.back), this.keyWidth, this.keyHeight);
        row4Key1.setOnClickListener(new LockBackKeyListener(this));

        LinearLayout row4Key2 = this.makeKey(keypadRow4, "0", this.keyWidth, this.keyHeight);
        row4Key2.setOnClickListener(new LockZeroKeyListener(this));

        LinearLayout row4Key3 = this.makeKey(keypadRow4, this.launcher.getResources().getString(R.string.clr), this.keyWidth, this.keyHeight);
        row4Key3.setOnClickListener(new PinBackspaceListener(this));

        contentLayout.addView(keypadLayout);

        // Returns the inherited pageLayout, which now contains rootLayout, rather than rootLayout
        // itself.
        return pageLayout;
    }

    /**
     * Adds a key cell of the given size to rowLayout and returns the cell, so callers attach
     * listeners to the whole cell rather than the label. The label inside is a square 65% of
     * keyHeight, for example 156 for a height of 240. It has a gray fill and is passed to
     * setOvalStroke with the theme color and a width of unit / 3.
     */
    public final LinearLayout makeKey(LinearLayout rowLayout, String digit, int keyWidth, int keyHeight) {
        Launcher.LauncherAccessor accessor = Launcher.accessor;
        LinearLayout keyLayout = new LinearLayout(Launcher.instance);
        keyLayout.setLayoutParams(new LinearLayout.LayoutParams(keyWidth, keyHeight));
        keyLayout.setGravity(Gravity.CENTER);
        keyLayout.setOrientation(LinearLayout.VERTICAL);
        keyLayout.setPadding(unit, unit, unit, unit);
        rowLayout.addView(keyLayout);

        TextView digitView = new TextView(Launcher.instance);
        int size = keyHeight * 65 / 100;
        digitView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        digitView.setText(digit);
        digitView.setGravity(Gravity.CENTER);

        LauncherUtils.setTextStyle(digitView, 18, fontSizeOffset, textColor, typeface, 0);
        digitView.setBackgroundColor(Color.GRAY);
        digitView.setPadding(unit, unit, unit, unit);

        LauncherUtils.setOvalStroke(digitView, themeColorHex, unit / 3);

        keyLayout.addView(digitView);
        return keyLayout;
    }

    /**
     * The four slot views. Their text is "_" when the slot is empty and "*" once it is filled.
     */
    public TextView digitView1, digitView2, digitView3, digitView4;
    /**
     * The digits actually entered behind the masked slots. They are joined in order for the
     * password comparison.
     */
    public String digit1 = "", digit2 = "", digit3 = "", digit4 = "";
    /**
     * Target app and operation, copied from createView's arguments. operationType selects the
     * branch taken after a correct PIN.
     */
    public String packageName = "", activityName = "", appName = "", operationType = "";

    /**
     * Puts the digit into the leftmost slot still showing "_" and masks that slot as "*". If all
     * four slots are already filled, the digit is dropped. The fill check runs on every call, so
     * the call that fills the fourth slot also performs the comparison.
     */
    public static void enterDigit(PasswordDialog dialog, String digit) {
        if (ViewSteps.hasText(dialog.digitView1, "_")) {
            dialog.digit1 = digit;
            dialog.digitView1.setText("*");
        } else if (ViewSteps.hasText(dialog.digitView2, "_")) {
            dialog.digit2 = digit;
            dialog.digitView2.setText("*");
        } else if (ViewSteps.hasText(dialog.digitView3, "_")) {
            dialog.digit3 = digit;
            dialog.digitView3.setText("*");
        } else if (ViewSteps.hasText(dialog.digitView4, "_")) {
            dialog.digit4 = digit;
            dialog.digitView4.setText("*");
        }

        // All four digits entered: check against the saved password
        if (!ViewSteps.hasText(dialog.digitView4, "_")) {
            // Slots fill only from left to right, so a filled fourth slot means all four digits
            // are set. For example, pressing 1, 2, 3, 4 gives "1234".
            String enteredPin = dialog.digit1 + dialog.digit2 + dialog.digit3 + dialog.digit4;
            // A missing saved password is read as an empty string.
            String storedPin = dialog.theme.getString(R.string.pref_key__saved_password, "");

            if (storedPin.equals(enteredPin)) {
                Intent pinResult = new Intent();
                pinResult.putExtra("pkgName", dialog.packageName);
                pinResult.putExtra("activityName", dialog.activityName);
                pinResult.putExtra("appName", dialog.appName);

                Launcher.LauncherAccessor accessor = Launcher.accessor;
                // Result code 1001 is set with the target package, activity and app name carried
                // as intent extras.
                Launcher.instance.setResult(1001, pinResult);

                String operation = dialog.operationType;

                // operationType must not be null here, because a switch on a null String throws
                // NullPointerException. An unrecognised value falls to default and nothing further
                // happens.
                switch (operation) {
                    case "locked_app_fragment":
                        // Each branch first pops this PIN page off the screen stack, guarding
                        // against a null or empty stack, before moving on.
                        if (Launcher.screenStack != null && !Launcher.screenStack.isEmpty()) {
                            Launcher.screenStack.pop();
                        }
                        LockedAppsScreen lockedAppsScreen = new LockedAppsScreen();
                        // A correct PIN for the locked-apps settings opens a new LockedAppsScreen
                        // under the tag SETTING_LOCKED_APP_VIEW.
                        LauncherUtils.showPage(lockedAppsScreen.buildView(), "SETTING_LOCKED_APP_VIEW");
                        break;
                    case "uninstall":
                        if (Launcher.screenStack != null && !Launcher.screenStack.isEmpty()) {
                            Launcher.screenStack.pop();
                        }
                        // fragmentHolder is emptied before the uninstall request is made for the
                        // stored package and activity.
                        Launcher.instance.fragmentHolder.removeAllViews();
                        LauncherUtils.uninstallApp(dialog.packageName, dialog.activityName);
                        break;
                    case "launch":
                        // The fields are filled crosswise: component gets the app name, drawable
                        // gets the package and title gets the activity. launchApp receives exactly
                        // this mapping.
                        IconInfo iconInfo = new IconInfo();
                        iconInfo.component = dialog.appName;
                        iconInfo.drawable = dialog.packageName;
                        iconInfo.title = dialog.activityName;
                        iconInfo.enabled = false;
                        if (Launcher.screenStack != null && !Launcher.screenStack.isEmpty()) {
                            Launcher.screenStack.pop();
                        }
                        Launcher.instance.fragmentHolder.removeAllViews();
                        LauncherUtils.launchApp(iconInfo);
                        break;
                    default:
                        break;
                }
            } else {
                // A wrong PIN resets both the stored digits and the slot views, so the next key
                // press starts again at slot one.
                dialog.digit1 = "";
                dialog.digit2 = "";
                dialog.digit3 = "";
                dialog.digit4 = "";
                dialog.digitView1.setText("_");
                dialog.digitView2.setText("_");
                dialog.digitView3.setText("_");
                dialog.digitView4.setText("_");

                Launcher.LauncherAccessor accessor = Launcher.accessor;
                Toast.makeText(Launcher.instance, dialog.launcher.getResources().getString(R.string.wrongPass), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Vibrates for 100 ms using the vibrator service from the application context. Any exception,
     * including one from a null service, is only printed.
     */
    public static void vibrate2(PasswordDialog passwordDialog) {
        try {
            Vibrator vibrator = (Vibrator) MyApplication.appContext.getSystemService("vibrator");
            vibrator.vibrate(100L);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Going back from this page calls resetToHome and always returns false.
     */
    @Override
    public final boolean hasPrevious() {
        LauncherUtils.resetToHome();
        return false;
    }

    /**
     * Going forward pops the launcher's current screen and always returns false.
     */
    @Override
    public final boolean hasNext() {
        Launcher.LauncherAccessor accessor = Launcher.accessor;
        Launcher.instance.popScreen();
        return false;
    }
}
