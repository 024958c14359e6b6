package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 4 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 4 % 5. */
public class CustomKeyboard4 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard4(boolean isLoadStaticData) {
        super(isLoadStaticData, 4);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
