package com.alvaria.striplauncher4.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.alvaria.striplauncher4.R;

import app.util.AppPreferences;

/**
 * The in-app keyboard: one KeyboardView at the bottom of the activity, drawn with the chosen
 * keyboard style (KeyboardFactory), typing into the focused EditText.
 */
public class CustomKeyboard {
    public static final String VIEW_TAG = "CUSTOM_KEYBOARD_VIEW";
    public static final int CODE_CAPS = -1;
    public static final int CODE_DONE = -3;
    public static final int CODE_ENTER = -4;
    public static final int CODE_DELETE = -5;

    public final Activity hostActivity;
    public final KeyboardView keyboardView;

    public CustomKeyboard(Activity host, Context context, int layoutId) {
        this.hostActivity = host;
        ViewGroup content = host.findViewById(android.R.id.content);
        KeyboardView view = content.findViewWithTag(VIEW_TAG);
        if (view == null) {
            view = (KeyboardView) LayoutInflater.from(context).inflate(R.layout.custom_keyboard, content, false);
            view.setTag(VIEW_TAG);
            content.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
        this.keyboardView = view;
        keyboardView.setKeyboard(new Keyboard(context, layoutId));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setBackground(KeyboardFactory.getKeyboard(AppPreferences.instance.getKeyboardNumber()));
        keyboardView.setOnKeyboardActionListener(new KeyListener());
    }

    public final class KeyListener implements KeyboardView.OnKeyboardActionListener {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            View focus = hostActivity.getWindow().getCurrentFocus();
            if (!(focus instanceof EditText)) {
                return;
            }
            EditText editText = (EditText) focus;
            Editable editable = editText.getText();
            int start = Math.max(editText.getSelectionStart(), 0);
            if (primaryCode == CODE_DONE) {
                hideCustomKeyboard();
            } else if (primaryCode == CODE_ENTER) {
                editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
            } else if (primaryCode == CODE_DELETE) {
                if (start > 0) {
                    editable.delete(start - 1, start);
                }
            } else if (primaryCode == CODE_CAPS) {
                keyboardView.setShifted(!keyboardView.isShifted());
            } else {
                String text = Character.toString((char) primaryCode);
                editable.insert(start, keyboardView.isShifted() ? text.toUpperCase() : text);
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    }

    public boolean isCustomKeyboardVisible() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    public void showCustomKeyboard(View view) {
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        keyboardView.bringToFront();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void hideCustomKeyboard() {
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }

    public void registerEditText(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCustomKeyboard(v);
                } else {
                    hideCustomKeyboard();
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomKeyboard(v);
            }
        });
        if (editText.hasFocus()) {
            showCustomKeyboard(editText);
        }
    }
}
