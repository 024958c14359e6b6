package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 7: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard7 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard7(boolean isLoadStaticData) {
        super(isLoadStaticData, "0F0C52");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
