package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 9: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard9 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard9(boolean isLoadStaticData) {
        super(isLoadStaticData, "11734E");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
