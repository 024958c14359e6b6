package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 10 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 10 % 5. */
public class CustomKeyboard10 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard10(boolean isLoadStaticData) {
        super(isLoadStaticData, 10);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
