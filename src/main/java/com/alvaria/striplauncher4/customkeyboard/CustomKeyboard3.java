package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 3 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 3 % 5. */
public class CustomKeyboard3 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard3(boolean isLoadStaticData) {
        super(isLoadStaticData, 3);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
