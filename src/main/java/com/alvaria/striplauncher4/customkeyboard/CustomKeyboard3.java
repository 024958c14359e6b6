package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 3: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard3 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard3(boolean isLoadStaticData) {
        super(isLoadStaticData, "52490C");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
