package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 49: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard49 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard49(boolean isLoadStaticData) {
        super(isLoadStaticData, "2E1173");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
