package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 22: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard22 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard22(boolean isLoadStaticData) {
        super(isLoadStaticData, "215235");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
