package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 43 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 43 % 5. */
public class CustomKeyboard43 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard43(boolean isLoadStaticData) {
        super(isLoadStaticData, 43);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
