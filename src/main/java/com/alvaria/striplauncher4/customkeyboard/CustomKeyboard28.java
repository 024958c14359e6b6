package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 28 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 28 % 5. */
public class CustomKeyboard28 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard28(boolean isLoadStaticData) {
        super(isLoadStaticData, 28);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
