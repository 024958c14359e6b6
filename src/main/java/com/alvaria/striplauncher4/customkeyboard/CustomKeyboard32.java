package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 32: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard32 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard32(boolean isLoadStaticData) {
        super(isLoadStaticData, "5C732E");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
