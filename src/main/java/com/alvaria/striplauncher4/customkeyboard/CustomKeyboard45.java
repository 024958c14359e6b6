package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 45 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 45 % 5. */
public class CustomKeyboard45 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard45(boolean isLoadStaticData) {
        super(isLoadStaticData, 45);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
