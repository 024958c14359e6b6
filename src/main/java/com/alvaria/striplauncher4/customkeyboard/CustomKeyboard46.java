package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 46 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 46 % 5. */
public class CustomKeyboard46 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard46(boolean isLoadStaticData) {
        super(isLoadStaticData, 46);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
