package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 44: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard44 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard44(boolean isLoadStaticData) {
        super(isLoadStaticData, "682E73");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
