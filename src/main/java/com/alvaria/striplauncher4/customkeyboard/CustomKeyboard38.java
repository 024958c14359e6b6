package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 38: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard38 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard38(boolean isLoadStaticData) {
        super(isLoadStaticData, "214D52");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
