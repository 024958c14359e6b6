package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 2 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 2 % 5. */
public class CustomKeyboard2 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard2(boolean isLoadStaticData) {
        super(isLoadStaticData, 2);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
