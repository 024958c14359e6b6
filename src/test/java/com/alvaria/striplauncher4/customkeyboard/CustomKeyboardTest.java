package com.alvaria.striplauncher4.customkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.ViewGroup;

import allapps.DrawerApps;

import androidx.appcompat.widget.SwitchCompat;

import app.about.MenuAdapter;
import app.keyboard.KeyboardDialog;
import app.search.SearchBoxView;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomKeyboardTest {

    static KeyboardView keyboardView(Launcher launcher) {
        return launcher.findViewById(android.R.id.content).findViewWithTag(CustomKeyboard.VIEW_TAG);
    }

    static void press(KeyboardView view, int code) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                DrawerApps.tap(view, key.x + key.width / 2f, key.y + key.height / 2f);
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }

    static SearchBoxView openDrawerSearch(Launcher launcher) {
        DrawerApps.openDrawer(launcher);
        SearchBoxView box = launcher.allAppsPage.searchBox;
        DrawerApps.render(box);
        DrawerApps.tap(box, box.searchBoxRect.centerX(), box.searchBoxRect.centerY());
        return box;
    }

    @Test
    public void typingOnTheCustomKeyboardFillsTheDrawerSearch() {
        Launcher launcher = DrawerApps.start("Alpha", "Charlie");
        SearchBoxView box = openDrawerSearch(launcher);
        KeyboardView keyboard = keyboardView(launcher);
        assertEquals(View.VISIBLE, keyboard.getVisibility());

        press(keyboard, 'r');
        press(keyboard, 'l');
        assertEquals("rl", box.searchEditText.getText().toString());
        assertEquals(1, launcher.allAppsPage.recentAdapter.getItemCount());
        press(keyboard, CustomKeyboard.CODE_DELETE);
        assertEquals("r", box.searchEditText.getText().toString());
        press(keyboard, CustomKeyboard.CODE_DONE);
        assertEquals(View.GONE, keyboard.getVisibility());
    }

    @Test
    public void keyboardPageAppliesAStyleOrTheSystemKeyboard() {
        Launcher launcher = DrawerApps.start("Alpha");
        MenuAdapter.openItem("KEYBOARD");
        DrawerApps.idle();
        ViewGroup list = (ViewGroup) find(launcher.fragmentHolder, androidx.recyclerview.widget.RecyclerView.class);
        list.getChildAt(1).performClick();
        KeyboardDialog dialog = (KeyboardDialog) launcher.currentDialog;
        assertEquals(2, dialog.keyboardNumber);
        dialog.keyboardPreview.performClick();
        assertEquals(2, launcher.prefs.getInt(R.string.pref_key__keyboard_number, 1));

        app.util.LauncherUtils.resetToHome();
        SearchBoxView box = openDrawerSearch(launcher);
        assertTrue(keyboardView(launcher).getBackground() instanceof CustomKeyboard2);
        DrawerApps.render(box);
        DrawerApps.tap(box, box.backButtonRect.centerX(), box.backButtonRect.centerY());

        MenuAdapter.openItem("KEYBOARD");
        DrawerApps.idle();
        ((SwitchCompat) find(launcher.fragmentHolder, SwitchCompat.class)).setChecked(true);
        assertTrue(launcher.prefs.getBoolean(R.string.pref_key__use_default_keyboard, false));
        app.util.LauncherUtils.resetToHome();
        openDrawerSearch(launcher);
        assertEquals(View.GONE, keyboardView(launcher).getVisibility());
    }

    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
