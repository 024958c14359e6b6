package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 49 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 49 % 5. */
public class CustomKeyboard49 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard49(boolean isLoadStaticData) {
        super(isLoadStaticData, 49);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
