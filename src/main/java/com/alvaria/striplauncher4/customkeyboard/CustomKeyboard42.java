package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 42: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard42 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard42(boolean isLoadStaticData) {
        super(isLoadStaticData, "522D21");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
