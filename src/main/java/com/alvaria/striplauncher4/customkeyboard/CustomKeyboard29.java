package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 29: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard29 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard29(boolean isLoadStaticData) {
        super(isLoadStaticData, "733E11");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
