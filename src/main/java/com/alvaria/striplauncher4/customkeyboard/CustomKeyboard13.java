package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 13 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 13 % 5. */
public class CustomKeyboard13 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard13(boolean isLoadStaticData) {
        super(isLoadStaticData, 13);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
