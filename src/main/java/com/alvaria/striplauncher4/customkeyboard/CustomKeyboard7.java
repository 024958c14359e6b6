package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 7 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 7 % 5. */
public class CustomKeyboard7 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard7(boolean isLoadStaticData) {
        super(isLoadStaticData, 7);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
