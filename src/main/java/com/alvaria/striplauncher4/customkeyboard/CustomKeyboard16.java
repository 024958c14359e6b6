package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 16: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard16 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard16(boolean isLoadStaticData) {
        super(isLoadStaticData, "735C2E");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
