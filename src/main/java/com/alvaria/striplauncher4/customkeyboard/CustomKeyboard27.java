package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 27 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 27 % 5. */
public class CustomKeyboard27 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard27(boolean isLoadStaticData) {
        super(isLoadStaticData, 27);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
