package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 6 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 6 % 5. */
public class CustomKeyboard6 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard6(boolean isLoadStaticData) {
        super(isLoadStaticData, 6);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
