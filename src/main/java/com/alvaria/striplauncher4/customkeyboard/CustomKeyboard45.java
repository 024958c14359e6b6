package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 45: KeyboardStyleDrawable's plain keys in the theme colour on a background of its own. */
public class CustomKeyboard45 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard45(boolean isLoadStaticData) {
        super(isLoadStaticData, "667311");
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
