package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 17 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 17 % 5. */
public class CustomKeyboard17 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard17(boolean isLoadStaticData) {
        super(isLoadStaticData, 17);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
