package com.alvaria.striplauncher4.customkeyboard;

/** Keyboard style 41 (its own drawing is not in the source): KeyboardStyleDrawable's keys in shape 41 % 5. */
public class CustomKeyboard41 extends KeyboardStyleDrawable {
    private static String themeColor = "00FF00";

    public CustomKeyboard41(boolean isLoadStaticData) {
        super(isLoadStaticData, 41);
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public String themeColor() {
        return themeColor;
    }
}
