package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 11: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard11 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard11(boolean isLoadStaticData) {
        super(isLoadStaticData, "43520C");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
