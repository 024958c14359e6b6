package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 9 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 9 % 5. */
public class CustomKeyboard9 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard9(boolean isLoadStaticData) {
        super(isLoadStaticData, 9);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
