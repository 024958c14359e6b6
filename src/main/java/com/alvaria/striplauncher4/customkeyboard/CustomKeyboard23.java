package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 23 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 23 % 5. */
public class CustomKeyboard23 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard23(boolean isLoadStaticData) {
        super(isLoadStaticData, 23);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
