package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 35 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 35 % 5. */
public class CustomKeyboard35 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard35(boolean isLoadStaticData) {
        super(isLoadStaticData, 35);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
