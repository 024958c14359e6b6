package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 21: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard21 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard21(boolean isLoadStaticData) {
        super(isLoadStaticData, "731E11");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
