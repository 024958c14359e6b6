package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 20: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard20 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard20(boolean isLoadStaticData) {
        super(isLoadStaticData, "2E3973");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
