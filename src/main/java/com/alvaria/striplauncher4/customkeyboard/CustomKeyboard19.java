package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 19 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 19 % 5. */
public class CustomKeyboard19 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard19(boolean isLoadStaticData) {
        super(isLoadStaticData, 19);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
