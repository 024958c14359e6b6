/*
 * Holds the state and helpers for entering a new four-digit PIN twice and saving it once both
 * entries agree. Its views and the sizes gap, keyWidth, keyHeight and headerHeight are created and
 * assigned from outside, in ForgotPasswordScreen's Next handler, which also builds the keypad with
 * createKey. Key listeners feed each digit into enterDigit, which tracks filled slots by the "_"
 * placeholder text and keeps the first complete entry in firstPin. On a matching second entry it
 * stores the PIN through the theme and swaps the keypad for the success panel.
 */
package app.applock;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.utils.MyApplication;

import app.about.PageBase;
import app.util.LauncherUtils;
import app.util.PageNavigation;
import app.util.ViewSteps;

public final class PinResetScreen extends PageBase implements PageNavigation {

    public LinearLayout successLayout;
    public LinearLayout pinDisplayLayout;
    public LinearLayout keypadLayout;
    public int headerHeight;
    public int keyWidth;
    public int keyHeight;
    public int gap;
    public TextView titleView;
    public TextView firstDigitView;
    public TextView secondDigitView;
    public TextView thirdDigitView;
    public TextView fourthDigitView;
    /**
     * Each digit stays empty until its slot is filled and is cleared again after every complete
     * four-digit entry.
     */
    public String firstDigit = "";
    public String secondDigit = "";
    public String thirdDigit = "";
    public String fourthDigit = "";
    /**
     * The first complete entry, kept while the user repeats it; empty before that and after a
     * successful save.
     */
    public String firstPin = "";
    /**
     * True while the first entry is being typed; it becomes false after four digits and returns to
     * true only after a successful save.
     */
    public boolean isFirstEntry = true;

    // The first four digits are kept as the new PIN, the next four must repeat it before it is saved.
    public static void enterDigit(PinResetScreen resetScreen, String digit) {
        // The digit goes into the first slot still showing "_"; if all four already show "*",
        // nothing is stored.
        if (ViewSteps.hasText(resetScreen.firstDigitView, "_")) {
            resetScreen.firstDigit = digit;
            resetScreen.firstDigitView.setText("*");
        } else if (ViewSteps.hasText(resetScreen.secondDigitView, "_")) {
            resetScreen.secondDigit = digit;
            resetScreen.secondDigitView.setText("*");
        } else if (ViewSteps.hasText(resetScreen.thirdDigitView, "_")) {
            resetScreen.thirdDigit = digit;
            resetScreen.thirdDigitView.setText("*");
        } else if (ViewSteps.hasText(resetScreen.fourthDigitView, "_")) {
            resetScreen.fourthDigit = digit;
            resetScreen.fourthDigitView.setText("*");
        }
        // Checked after every digit, so the fourth filled slot immediately completes an entry.
        if (!ViewSteps.hasText(resetScreen.fourthDigitView, "_")) {
            // Digits are joined in slot order, for example "1", "2", "3", "4" gives "1234".
            String nPin = resetScreen.firstDigit + resetScreen.secondDigit + resetScreen.thirdDigit + resetScreen.fourthDigit;
            // The first entry is kept, all slots are reset to "_" and the title asks for the PIN
            // again.
            if (resetScreen.isFirstEntry) {
                resetScreen.firstPin = nPin;
                resetScreen.firstDigit = "";
                resetScreen.secondDigit = "";
                resetScreen.thirdDigit = "";
                resetScreen.fourthDigit = "";
                resetScreen.firstDigitView.setText("_");
                resetScreen.secondDigitView.setText("_");
                resetScreen.thirdDigitView.setText("_");
                resetScreen.fourthDigitView.setText("_");
                TextView textView = resetScreen.titleView;
                ViewSteps.setTextRes(resetScreen.launcher, R.string.enterAgain, textView);
                LauncherUtils.setTextStyle(resetScreen.titleView, 14, resetScreen.fontSizeOffset, resetScreen.textColor, resetScreen.typeface, 0);
                resetScreen.isFirstEntry = false;
                return;
            }
            // The second entry must equal the first exactly, so "1234" then "1234" is saved.
            if (resetScreen.firstPin.equals(nPin)) {
                // The PIN is saved only here, after both entries agree.
                resetScreen.theme.setSavedPassword(nPin);
                resetScreen.isFirstEntry = true;
                resetScreen.firstPin = "";
                resetScreen.firstDigit = "";
                resetScreen.secondDigit = "";
                resetScreen.thirdDigit = "";
                resetScreen.fourthDigit = "";
                resetScreen.firstDigitView.setText("_");
                resetScreen.secondDigitView.setText("_");
                resetScreen.thirdDigitView.setText("_");
                resetScreen.fourthDigitView.setText("_");
                Toast.makeText(resetScreen.launcher, resetScreen.launcher.getResources().getString(R.string.passChanged), 0).show();
                // GONE removes the digit boxes and keypad, and the success panel placed in the
                // same spot is shown instead.
                resetScreen.pinDisplayLayout.setVisibility(View.GONE);
                resetScreen.keypadLayout.setVisibility(View.GONE);
                resetScreen.successLayout.setVisibility(View.VISIBLE);
                // The header is rebuilt with the password-changed text.
                resetScreen.addHeader(resetScreen.launcher.getResources().getString(R.string.passChanged));
                return;
            }
            // On a mismatch firstPin and isFirstEntry are kept, so each retry is compared with the
            // same first entry: "1234" then "1243" is rejected, then "1234" is accepted.
            resetScreen.firstDigit = "";
            resetScreen.secondDigit = "";
            resetScreen.thirdDigit = "";
            resetScreen.fourthDigit = "";
            resetScreen.firstDigitView.setText("_");
            resetScreen.secondDigitView.setText("_");
            resetScreen.thirdDigitView.setText("_");
            resetScreen.fourthDigitView.setText("_");
            Toast.makeText(resetScreen.launcher, resetScreen.launcher.getResources().getString(R.string.passDoesNotMatch), 0).show();
        }
    }

    public static void vibrateIfEnabled(PinResetScreen resetScreen) {
        try {
            // Vibration is on unless the app vibration preference is set to false.
            if (resetScreen.theme.getBoolean(R.string.pref_key__is_app_vib, true)) {
                ((Vibrator) MyApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
            }
        } catch (Exception e) {
            // Any exception from the preference or the vibrator is printed and ignored, so a key
            // tap still completes.
            e.printStackTrace();
        }
    }

    @Override
    public final boolean hasNext() {
        // popScreen is called twice on the launcher before true is returned.
        Launcher.LauncherAccessor holder = Launcher.accessor;
        Launcher.instance.popScreen();
        Launcher.instance.popScreen();
        return true;
    }

    /**
     * Adds a key cell of the given size to parent and returns that outer cell; for example a key
     * height of 240 gives a round label of 168 by 168 pixels.
     */
    public final LinearLayout createKey(LinearLayout parent, String keyValue, int width, int height) {
        LinearLayout linearLayout = new LinearLayout(this.launcher);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        linearLayout.setGravity(17);
        linearLayout.setOrientation(1);
        linearLayout.setPadding(this.unit, this.unit, this.unit, this.unit);
        parent.addView(linearLayout);
        TextView view = new TextView(this.launcher);
        // The label is a square 70% of the cell height, so the oval stroke draws a circle.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((height * 70) / 100, (height * 70) / 100);
        view.setLayoutParams(params);
        view.setText(keyValue);
        LauncherUtils.setTextStyle(view, 18, this.fontSizeOffset, this.textColor, this.typeface, 0);
        view.setGravity(17);
        // The gray fill is set first and the theme-colored oval stroke of width unit / 3 is
        // applied after it.
        view.setBackgroundColor(Color.GRAY);
        LauncherUtils.setOvalStroke(view, this.themeColorHex, this.unit / 3);
        linearLayout.addView(view);
        // Callers attach click listeners to this padded outer cell, so taps anywhere in the cell
        // count.
        return linearLayout;
    }

    @Override
    public final boolean hasPrevious() {
        // Going back resets the launcher to its home state and returns false.
        LauncherUtils.resetToHome();
        return false;
    }
}
