package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 13: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard13 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard13(boolean isLoadStaticData) {
        super(isLoadStaticData, "731125");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
