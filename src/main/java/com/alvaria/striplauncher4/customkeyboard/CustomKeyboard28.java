package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 28: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard28 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard28(boolean isLoadStaticData) {
        super(isLoadStaticData, "3A2E73");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
