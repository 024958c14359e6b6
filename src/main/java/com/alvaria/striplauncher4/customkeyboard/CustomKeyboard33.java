package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 33: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard33 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard33(boolean isLoadStaticData) {
        super(isLoadStaticData, "113573");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
