package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 18 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 18 % 5. */
public class CustomKeyboard18 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard18(boolean isLoadStaticData) {
        super(isLoadStaticData, 18);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
