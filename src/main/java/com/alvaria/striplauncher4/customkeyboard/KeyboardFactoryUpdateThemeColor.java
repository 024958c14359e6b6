/*
 * Passes a theme color string to the keyboard class chosen by a wallpaper number, calling that
 * class's static setColor. It works on classes, not instances, so no keyboard object is needed.
 * Its numbering follows the same scheme as the keyboard factory in this package, but it covers a
 * shorter range.
 */
package com.alvaria.striplauncher4.customkeyboard;

public class KeyboardFactoryUpdateThemeColor {

    /**
     * Handles wallpaper values 1 through 30. Any other value, including 31 to 51 that the factory
     * accepts, matches no case, and the call returns without doing anything. themeColor is passed
     * on unchanged, with no check here.
     */
    public static void updateKeyboard(int wallpaper, String themeColor){
        // There is no default branch, so an unmatched number changes no color and raises no error.
        switch (wallpaper) {
            case 1:
                CustomKeyboard1.setColor(themeColor);
                // Each break is needed. Without it, control would fall through and also pass the
                // color to the next numbered class.
                break;
            case 2:
                CustomKeyboard2.setColor(themeColor);
                break;
            case 3:
                CustomKeyboard3.setColor(themeColor);
                break;
            case 4:
                CustomKeyboard4.setColor(themeColor);
                break;
            case 5:
                CustomKeyboard5.setColor(themeColor);
                break;
            case 6:
                CustomKeyboard6.setColor(themeColor);
                break;
            case 7:
                CustomKeyboard7.setColor(themeColor);
                break;
            case 8:
                CustomKeyboard8.setColor(themeColor);
                break;
            case 9:
                CustomKeyboard9.setColor(themeColor);
                break;
            case 10:
                CustomKeyboard10.setColor(themeColor);
                break;
            case 11:
                CustomKeyboard11.setColor(themeColor);
                break;
            case 12:
                CustomKeyboard12.setColor(themeColor);
                break;
            case 13:
                CustomKeyboard13.setColor(themeColor);
                break;
            case 14:
                CustomKeyboard14.setColor(themeColor);
                break;
            case 15:
                CustomKeyboard15.setColor(themeColor);
                break;
            case 16:
                CustomKeyboard16.setColor(themeColor);
                break;
            case 17:
                CustomKeyboard17.setColor(themeColor);
                break;
            case 18:
                CustomKeyboard18.setColor(themeColor);
                break;
            case 19:
                CustomKeyboard19.setColor(themeColor);
                break;
            case 20:
                CustomKeyboard20.setColor(themeColor);
                break;
            case 21:
                CustomKeyboard21.setColor(themeColor);
                break;
            case 22:
                CustomKeyboard22.setColor(themeColor);
                break;
            case 23:
                CustomKeyboard23.setColor(themeColor);
                break;
            case 24:
                CustomKeyboard24.setColor(themeColor);
                break;
            case 25:
                CustomKeyboard25.setColor(themeColor);
                break;
            case 26:
                CustomKeyboard26.setColor(themeColor);
                break;
            case 27:
                CustomKeyboard27.setColor(themeColor);
                break;
            case 28:
                CustomKeyboard28.setColor(themeColor);
                break;
            case 29:
                CustomKeyboard29.setColor(themeColor);
                break;
            // The last handled value. A number added to the factory needs its own case here too,
            // or its color can't be updated through this method.
            case 30:
                CustomKeyboard30.setColor(themeColor);
                break;
        }
    }
}
