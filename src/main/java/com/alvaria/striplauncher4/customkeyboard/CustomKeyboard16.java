package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 16 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 16 % 5. */
public class CustomKeyboard16 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard16(boolean isLoadStaticData) {
        super(isLoadStaticData, 16);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
