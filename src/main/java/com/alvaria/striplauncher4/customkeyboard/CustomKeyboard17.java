package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 17: KeyboardStyleDrawable's plain keys in the theme colour. */
public class CustomKeyboard17 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard17(boolean isLoadStaticData) {
        super(isLoadStaticData);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
