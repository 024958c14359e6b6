package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 51: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard51 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard51(boolean isLoadStaticData) {
        super(isLoadStaticData, "0C5249");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
