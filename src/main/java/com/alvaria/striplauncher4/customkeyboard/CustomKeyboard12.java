package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 12 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 12 % 5. */
public class CustomKeyboard12 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard12(boolean isLoadStaticData) {
        super(isLoadStaticData, 12);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
