/*
 * Fills an opaque black background with a tiled field of translucent rounded bars, each turned by
 * -15 degrees, sized from the size passed to the constructor. The constructor chooses the color
 * string and derives spacing from size. onDraw walks rows and columns of bar centers, drawing each
 * bar with the shared Paint and Path under a temporary canvas rotation. setColorAlpha swaps the
 * color and invalidates.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class SpinnerView extends BaseColorView {
    public final Paint paint;
    public final Path path;

    private final String specificColor(int alpha) {
        return "#"+LauncherUtils.alphaHex(alpha)+colorSuffix;
    }
    public final String colorSuffix;
    public String[] colorValues;
    public final int size,offset,spacing;

    public SpinnerView(Context context, int size, int offset, int preferredColorIndex, String specificColor) {
        super(context);
        colorSuffix = specificColor;
        // Index -1 with a non-null color uses that color; every other case lands on the single
        // palette entry, since the list holds only index 0.
        if (preferredColorIndex == -1 && colorSuffix != null)
            colorValues = new String[]{ColorStrings.withAlpha(10, ColorStrings.builder("#"), specificColor)};
        else {
            List<String[]> list = getPossibleColorList();
            if (list != null && preferredColorIndex >= 0 && preferredColorIndex < list.size())
                colorValues = list.get(preferredColorIndex);
            else colorValues = list.get(0);
        }

        this.size = size;
        this.offset = offset;
        // Integer division: size 700 gives spacing 20, and size 720 also gives 20.
        spacing = size/35;

        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        path=new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#1A00ff00"});

        return list;
    }

    @Override
    public final void setColorAlpha(int alpha) {
        colorValues=new String[]{specificColor(alpha)};
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(0xff000000);

        // Each row of rounded bars starts a little further left than the row above.
        float xShift = 0;
        // Rows start at -5 spacing and step 4.5 spacing down until they pass offset + size/2 + 4.5
        // spacing; within a row, bars are 7 spacing apart. With spacing 20, rows sit at y = -100,
        // -10, 80, and so on, and xShift grows by 58 per row.
        for (float y = -spacing * 5; y <= offset+size/2f+spacing*4.5; y += spacing * 4.5, xShift += spacing * 2.9) {
            for (float x = spacing * 3.5f - xShift, yOffset3 = 0
                 ; x <= size + spacing * 7; x+=spacing*7, yOffset3+=spacing*2) {
                float y_ = DrawMath.mulAddSub(spacing, 6.36F, y, yOffset3);
                int color = Color.parseColor(colorValues[0]);
                // save/restore keep the -15 degree rotation around the bar's own center from
                // carrying over to the next bar.
                canvas.save();
                canvas.rotate(-15, x, y_);
                float curSpacing = spacing;
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(curSpacing / 4);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                path.reset();
                // Capsule outline: a left half circle of radius spacing centered at x - 2 spacing,
                // the top edge, a right half circle centered at x + 2 spacing, then the bottom
                // edge back. With spacing 20, each bar spans 120 by 40 before rotation.
                path.addArc(x - 2 * curSpacing - curSpacing, y_ - curSpacing, x - 2 * curSpacing + curSpacing,
                        y_ + curSpacing, 90, 180);
                path.lineTo(x - 2 * curSpacing, y_ - curSpacing);
                path.lineTo(x + 2 * curSpacing, y_ - curSpacing);
                path.addArc(x + 2 * curSpacing - curSpacing, y_ - curSpacing, x + 2 * curSpacing + curSpacing,
                        y_ + curSpacing, 270, 180);
                path.lineTo(x - 2 * curSpacing, y_ + curSpacing);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public final void release() {

    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }
}
