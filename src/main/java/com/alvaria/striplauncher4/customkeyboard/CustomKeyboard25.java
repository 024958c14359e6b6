package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 25: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard25 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard25(boolean isLoadStaticData) {
        super(isLoadStaticData, "115673");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
