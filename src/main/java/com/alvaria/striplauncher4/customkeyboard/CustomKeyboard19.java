package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 19: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard19 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard19(boolean isLoadStaticData) {
        super(isLoadStaticData, "2C520C");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
