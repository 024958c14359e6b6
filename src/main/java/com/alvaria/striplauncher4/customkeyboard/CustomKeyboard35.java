package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 35: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard35 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard35(boolean isLoadStaticData) {
        super(isLoadStaticData, "0C521B");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
