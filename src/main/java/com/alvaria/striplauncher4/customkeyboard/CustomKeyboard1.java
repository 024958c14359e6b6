package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 1 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 1 % 5. */
public class CustomKeyboard1 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard1(boolean isLoadStaticData) {
        super(isLoadStaticData, 1);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
