package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 6: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard6 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard6(boolean isLoadStaticData) {
        super(isLoadStaticData, "2D5221");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
