package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 2: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard2 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard2(boolean isLoadStaticData) {
        super(isLoadStaticData, "3D2152");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
