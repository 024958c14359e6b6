package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 11: KeyboardStyleDrawable's plain keys in the theme colour. */
public class CustomKeyboard11 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard11(boolean isLoadStaticData) {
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
