package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 33 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 33 % 5. */
public class CustomKeyboard33 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard33(boolean isLoadStaticData) {
        super(isLoadStaticData, 33);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
