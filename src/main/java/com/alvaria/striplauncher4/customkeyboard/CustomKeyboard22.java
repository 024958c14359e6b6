package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 22 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 22 % 5. */
public class CustomKeyboard22 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard22(boolean isLoadStaticData) {
        super(isLoadStaticData, 22);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
