package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 4: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard4 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard4(boolean isLoadStaticData) {
        super(isLoadStaticData, "2E6773");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
