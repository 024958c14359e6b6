package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 48: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard48 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard48(boolean isLoadStaticData) {
        super(isLoadStaticData, "2E732E");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
