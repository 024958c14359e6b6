package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 10: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard10 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard10(boolean isLoadStaticData) {
        super(isLoadStaticData, "4E2152");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
