package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 15 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 15 % 5. */
public class CustomKeyboard15 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard15(boolean isLoadStaticData) {
        super(isLoadStaticData, 15);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
