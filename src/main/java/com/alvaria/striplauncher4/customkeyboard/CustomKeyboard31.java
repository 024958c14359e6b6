package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 31 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 31 % 5. */
public class CustomKeyboard31 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard31(boolean isLoadStaticData) {
        super(isLoadStaticData, 31);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
