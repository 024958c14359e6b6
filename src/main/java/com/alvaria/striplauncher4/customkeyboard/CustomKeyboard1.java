package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 1: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard1 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard1(boolean isLoadStaticData) {
        super(isLoadStaticData, "11732E");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
