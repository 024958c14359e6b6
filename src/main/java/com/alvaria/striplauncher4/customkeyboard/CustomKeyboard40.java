package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 40: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard40 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard40(boolean isLoadStaticData) {
        super(isLoadStaticData, "44732E");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
