package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 23: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard23 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard23(boolean isLoadStaticData) {
        super(isLoadStaticData, "3E0C52");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
