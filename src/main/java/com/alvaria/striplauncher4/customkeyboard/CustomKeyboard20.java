package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 20 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 20 % 5. */
public class CustomKeyboard20 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard20(boolean isLoadStaticData) {
        super(isLoadStaticData, 20);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
