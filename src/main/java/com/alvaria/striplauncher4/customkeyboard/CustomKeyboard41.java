package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 41: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard41 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard41(boolean isLoadStaticData) {
        super(isLoadStaticData, "111573");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
