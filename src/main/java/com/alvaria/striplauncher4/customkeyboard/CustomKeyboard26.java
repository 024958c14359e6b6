package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 26 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 26 % 5. */
public class CustomKeyboard26 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard26(boolean isLoadStaticData) {
        super(isLoadStaticData, 26);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
