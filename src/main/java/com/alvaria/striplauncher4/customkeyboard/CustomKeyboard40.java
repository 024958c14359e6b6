package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 40 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 40 % 5. */
public class CustomKeyboard40 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard40(boolean isLoadStaticData) {
        super(isLoadStaticData, 40);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
