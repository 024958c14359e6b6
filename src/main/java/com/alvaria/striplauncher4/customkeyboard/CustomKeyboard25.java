package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 25 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 25 % 5. */
public class CustomKeyboard25 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard25(boolean isLoadStaticData) {
        super(isLoadStaticData, 25);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
