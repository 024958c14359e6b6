package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 8: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard8 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard8(boolean isLoadStaticData) {
        super(isLoadStaticData, "73452E");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
