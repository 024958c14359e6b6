package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 8 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 8 % 5. */
public class CustomKeyboard8 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard8(boolean isLoadStaticData) {
        super(isLoadStaticData, 8);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
