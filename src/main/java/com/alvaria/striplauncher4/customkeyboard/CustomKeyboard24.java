package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 24 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 24 % 5. */
public class CustomKeyboard24 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard24(boolean isLoadStaticData) {
        super(isLoadStaticData, 24);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
