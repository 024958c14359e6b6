package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 15: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard15 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard15(boolean isLoadStaticData) {
        super(isLoadStaticData, "260C52");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
