package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 36: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard36 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard36(boolean isLoadStaticData) {
        super(isLoadStaticData, "512E73");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
