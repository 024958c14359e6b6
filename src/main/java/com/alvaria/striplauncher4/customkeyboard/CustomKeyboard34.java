package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 34 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 34 % 5. */
public class CustomKeyboard34 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard34(boolean isLoadStaticData) {
        super(isLoadStaticData, 34);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
