package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 46: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard46 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard46(boolean isLoadStaticData) {
        super(isLoadStaticData, "213D52");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
