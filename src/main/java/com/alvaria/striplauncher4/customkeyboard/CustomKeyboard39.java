package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 39: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard39 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard39(boolean isLoadStaticData) {
        super(isLoadStaticData, "520C37");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
