package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 44 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 44 % 5. */
public class CustomKeyboard44 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard44(boolean isLoadStaticData) {
        super(isLoadStaticData, 44);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
