package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 17: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard17 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard17(boolean isLoadStaticData) {
        super(isLoadStaticData, "11736F");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
