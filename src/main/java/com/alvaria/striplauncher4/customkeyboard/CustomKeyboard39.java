package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 39 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 39 % 5. */
public class CustomKeyboard39 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard39(boolean isLoadStaticData) {
        super(isLoadStaticData, 39);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
