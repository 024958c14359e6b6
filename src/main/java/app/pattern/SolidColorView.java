/*
 * Fills the view with one color. It paints black first and then the chosen color, so a translucent
 * color ends up blended over black. The constructor takes that color from a 21-entry palette by
 * index, or builds it from a fixed leading part plus suffix. setColorAlpha rebuilds it with a new
 * leading part and redraws.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class SolidColorView extends BaseColorView
{
    public final String suffix;
    public String[] colors;

    public SolidColorView(Context context, int colorId, String suffix)
    {
        super(context);
        System.currentTimeMillis();
        this.suffix = suffix;

        String[] userColor = null;
        // With id -1 and a suffix, the color is "#20" followed by suffix, using the same 20 that
        // getDefaultBrightness returns.
        if (colorId == -1 && suffix != null)
        {
            colorId = 20;
            userColor = new String[]{"#" + colorId + suffix};
        }
        else
        {
            List<String[]> possibleColors = getPossibleColorList();
            // Any id outside 0..20 falls back to palette entry 0, which is black.
            if (possibleColors != null && colorId >= 0 && colorId < possibleColors.size())
            {
                userColor = possibleColors.get(colorId);
            }
            else
            {
                userColor = possibleColors.get(0);
            }
        }
        this.colors = userColor;
    }

    @Override
    public final void setColorAlpha(int alpha)
    {
        colors = new String[]{"#" + LauncherUtils.alphaHex(alpha) + suffix};
        invalidate();
    }


    @Override
    public int getDefaultBrightness()
    {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        List<String[]> possibleColors = new LinkedList<>();
        // The list position is the colorId. Only the first and last entries use the opaque
        // six-digit form. The rest are eight-digit #AARRGGBB values that share one leading byte.
        possibleColors.add(new String[]{"#000000"});
        possibleColors.add(new String[]{"#26FFCD02"});
        possibleColors.add(new String[]{"#260BD318"});
        possibleColors.add(new String[]{"#2687CEFA"});
        possibleColors.add(new String[]{"#2601FDD7"});
        possibleColors.add(new String[]{"#26FF2D55"});
        possibleColors.add(new String[]{"#26C86EDF"});
        possibleColors.add(new String[]{"#26808000"});
        possibleColors.add(new String[]{"#26F0A30A"});
        possibleColors.add(new String[]{"#26A04000"});
        possibleColors.add(new String[]{"#26CCCCCC"});
        possibleColors.add(new String[]{"#2676608A"});
        possibleColors.add(new String[]{"#2687794E"});
        possibleColors.add(new String[]{"#26D80073"});
        possibleColors.add(new String[]{"#266D8764"});
        possibleColors.add(new String[]{"#26825A2C"});
        possibleColors.add(new String[]{"#264d79ff"});
        possibleColors.add(new String[]{"#26ff6600"});
        possibleColors.add(new String[]{"#266A00FF"});
        possibleColors.add(new String[]{"#261BA1E2"});
        possibleColors.add(new String[]{"#F2F2F2"});
        return possibleColors;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Canvas.drawColor blends in source-over mode, so painting black first makes a translucent
        // palette color show as a tint over black.
        canvas.drawColor(Color.BLACK);
        canvas.drawColor(Color.parseColor(colors[0]));
    }

    @Override
    public final void release()
    {

    }
}
