/*
 * Builds the keyboard settings page and returns its root layout. A colored container holds a label
 * and a one-column RecyclerView fed the integers 1 to 51, while a switch placed on the page layout
 * decides whether that list is attached. The switch starts from the theme's use-default-keyboard
 * setting, and KeyboardSwitchListener then adds or removes the list and saves each change. The
 * back button pops the screen, hasPrevious sends the launcher home, and hasNext always reports no
 * next page.
 */
package app.keyboard;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;
import com.alvaria.striplauncher4.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;

import app.about.IconLinearView;
import app.about.PageBase;
import app.util.LauncherUtils;
import app.util.PageNavigation;

public final class KeyboardPage extends PageBase implements PageNavigation {
    /**
     * Data handed to KeyboardListAdapter; initView only appends, so a second call would hold each
     * value twice.
     */
    public final ArrayList<Integer> items = new ArrayList<>();
    /**
     * Container for the label and, while the default keyboard is off, for keyboardList;
     * KeyboardSwitchListener edits it too.
     */
    public IconLinearView keyboardView;
    public RecyclerView keyboardList;

    public final View initView() {
        init();

        items.add(1);
        items.add(2);
        items.add(3);
        items.add(4);
        items.add(5);
        items.add(6);
        items.add(7);
        items.add(8);
        items.add(9);
        items.add(10);

        items.add(11);
        items.add(12);
        items.add(13);
        items.add(14);
        items.add(15);
        items.add(16);
        items.add(17);
        items.add(18);
        items.add(19);
        items.add(20);

        items.add(21);
        items.add(22);
        items.add(23);
        items.add(24);
        items.add(25);
        items.add(26);
        items.add(27);
        items.add(28);
        items.add(29);
        items.add(30);

        items.add(31);
        items.add(32);
        items.add(33);
        items.add(34);
        items.add(35);
        items.add(36);
        items.add(37);
        items.add(38);
        items.add(39);
        items.add(40);

        items.add(41);
        items.add(42);
        items.add(43);
        items.add(44);
        items.add(45);
        items.add(46);
        items.add(47);
        items.add(48);
        items.add(49);
        items.add(50);
        items.add(51);

        // Passes the width and a fifth of it, so a 1080 px screen gives 1080 and 216.
        int displayWidth = Launcher.instance.screenWidth;
        keyboardView = new IconLinearView(launcher, displayWidth, displayWidth / 5, themeColorHex);

        LinearLayout.LayoutParams keyboardViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The top margin leaves a band one rowHeight tall free above the colored container.
        keyboardViewParam.setMargins(0, rowHeight, 0, 0);
        keyboardView.setLayoutParams(keyboardViewParam);
        keyboardView.setOrientation(LinearLayout.VERTICAL);
        keyboardView.setBackgroundColor(Color.parseColor("#" + headerColor));
        pageLayout.addView(keyboardView);

        addHeader(launcher.getResources().getString(R.string.keyboard));

        TextView keyboardLabel = new TextView(launcher);
        LinearLayout.LayoutParams keyboardLabelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        keyboardLabel.setLayoutParams(keyboardLabelParam);
        keyboardLabel.setGravity(Gravity.LEFT);
        keyboardLabel.setText(R.string.use_default_keyboard);
        LauncherUtils.setTextStyle(keyboardLabel, 15, fontSizeOffset, textColor, typeface, 0);
        // Left padding is 7% of screen width in whole pixels, so 1080 gives 75; with unit 10 the
        // top is 45 and the bottom 30.
        keyboardLabel.setPadding((7 * screenWidth) / 100, (int) (4.5f * unit), 0, 3 * unit);
        keyboardView.addView(keyboardLabel);

        keyboardList = new RecyclerView(launcher, null);
        LinearLayout.LayoutParams keyboardListParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        keyboardListParam.gravity = Gravity.CENTER_HORIZONTAL;
        keyboardList.setLayoutParams(keyboardListParam);
        // Puts the list's visual top at 27% of rowHeight within its parent, 54 px for a rowHeight
        // of 200, whatever spot layout gives it.
        keyboardList.setY((27 * rowHeight) / 100f);

        keyboardList.setHasFixedSize(true);

        ViewGroup layout = pageLayout;
        SwitchCompat useDefaultKeyboardSwitch = new SwitchCompat(launcher);
        RelativeLayout.LayoutParams useDefaultKeyboardSwitchParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        useDefaultKeyboardSwitch.setLayoutParams(useDefaultKeyboardSwitchParam);
        // Shifts the switch one unit left and puts its top at 142% of rowHeight, 284 px when
        // rowHeight is 200.
        useDefaultKeyboardSwitch.setX(-unit);
        useDefaultKeyboardSwitch.setY((142 * rowHeight) / 100f);

        // The rule goes into the params object the switch already holds, so it still counts at the
        // next layout, but only under a RelativeLayout parent.
        useDefaultKeyboardSwitchParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        useDefaultKeyboardSwitch.setTextOff(launcher.getResources().getString(R.string.off));
        useDefaultKeyboardSwitch.setTextOn(launcher.getResources().getString(R.string.on));
        // A new list has no parent, so when the setting is on the guard skips removal and the list
        // is simply never attached.
        if(theme.isUseDefaultKeyboard()) {
            if (keyboardList.getParent() == keyboardView) {
                keyboardView.removeView(keyboardList);
            }
            useDefaultKeyboardSwitch.setChecked(true);
        } else{
            keyboardView.addView(keyboardList);
            useDefaultKeyboardSwitch.setChecked(false);
        }

        useDefaultKeyboardSwitch.setThumbTintList(ColorStateList.valueOf(Color.BLUE));
        // ColorStateList uses the first matching row: disabled gives blue, checked gives the theme
        // color, and the empty row catches everything else in grey.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_enabled}, //disabled
                new int[] { android.R.attr.state_checked}, //checked
                new int[] { }
        };

        int[] colors = new int[] {
                Color.BLUE,
                Color.parseColor("#" + themeColorHex),
                Color.parseColor("#D0D0D0")
        };

        ColorStateList thumbColorStateList = new ColorStateList(states, colors);
        useDefaultKeyboardSwitch.getThumbDrawable().setTintList(thumbColorStateList);
        // Attached after setChecked, so setting the starting state neither moves the list nor
        // rewrites the preference.
        useDefaultKeyboardSwitch.setOnCheckedChangeListener(new KeyboardSwitchListener(this));
        layout.addView(useDefaultKeyboardSwitch);

        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(launcher, 1);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        keyboardList.setLayoutManager(layoutManager);
        KeyboardListAdapter keyboardListAdapter = new KeyboardListAdapter(launcher, launcherCopy, screenWidth, screenHeight, items, themeColorHex, textColor, fontSizeOffset, typeface, theme);
        keyboardList.setAdapter(keyboardListAdapter);

        backButton.setOnClickListener(new ButtonClickListener());

        return pageLayout;
    }

    /**
     * Returning false after resetToHome means the caller gets no previous page and the launcher
     * has already gone home.
     */
    @Override
    public final boolean hasPrevious() {
        LauncherUtils.resetToHome();
        return false;
    }

    @Override
    public final boolean hasNext() {
        return false;
    }

}
