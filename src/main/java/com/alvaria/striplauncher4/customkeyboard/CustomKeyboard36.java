package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 36 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 36 % 5. */
public class CustomKeyboard36 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard36(boolean isLoadStaticData) {
        super(isLoadStaticData, 36);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
