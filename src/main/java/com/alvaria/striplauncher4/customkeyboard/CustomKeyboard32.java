package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 32 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 32 % 5. */
public class CustomKeyboard32 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard32(boolean isLoadStaticData) {
        super(isLoadStaticData, 32);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
