package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 31: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard31 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard31(boolean isLoadStaticData) {
        super(isLoadStaticData, "520C4E");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
