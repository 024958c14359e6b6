package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 42 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 42 % 5. */
public class CustomKeyboard42 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard42(boolean isLoadStaticData) {
        super(isLoadStaticData, 42);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
