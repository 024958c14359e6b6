package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 50: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard50 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard50(boolean isLoadStaticData) {
        super(isLoadStaticData, "523E21");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
