package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 37: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard37 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard37(boolean isLoadStaticData) {
        super(isLoadStaticData, "735F11");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
