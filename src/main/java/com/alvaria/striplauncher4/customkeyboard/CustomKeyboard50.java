package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 50 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 50 % 5. */
public class CustomKeyboard50 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard50(boolean isLoadStaticData) {
        super(isLoadStaticData, 50);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
