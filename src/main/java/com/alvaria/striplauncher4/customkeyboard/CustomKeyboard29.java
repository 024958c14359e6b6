package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 29 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 29 % 5. */
public class CustomKeyboard29 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard29(boolean isLoadStaticData) {
        super(isLoadStaticData, 29);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
