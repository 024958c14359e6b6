package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 38 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 38 % 5. */
public class CustomKeyboard38 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard38(boolean isLoadStaticData) {
        super(isLoadStaticData, 38);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
