package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 51 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 51 % 5. */
public class CustomKeyboard51 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard51(boolean isLoadStaticData) {
        super(isLoadStaticData, 51);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
