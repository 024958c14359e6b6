package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 48 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 48 % 5. */
public class CustomKeyboard48 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard48(boolean isLoadStaticData) {
        super(isLoadStaticData, 48);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
