package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 21 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 21 % 5. */
public class CustomKeyboard21 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard21(boolean isLoadStaticData) {
        super(isLoadStaticData, 21);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
