package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 11 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 11 % 5. */
public class CustomKeyboard11 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard11(boolean isLoadStaticData) {
        super(isLoadStaticData, 11);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
