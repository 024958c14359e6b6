package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 37 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 37 % 5. */
public class CustomKeyboard37 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard37(boolean isLoadStaticData) {
        super(isLoadStaticData, 37);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
