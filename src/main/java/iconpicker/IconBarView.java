/*
 * Custom view that strokes a frame in the theme color, fills a dark-gray inner panel, and lays
 * icons out in a grid whose gaps are derived from the current view width. Icon size is fixed at
 * construction from maxWidth, while spacing is recomputed on every draw. setIcons replaces the
 * list and invalidates, so the next onDraw picks up the new icons.
 */
package iconpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import java.util.List;
import app.util.ColorStrings;

/**
 * Framed bar that draws the first four icons in one row and the rest in the row below.
 */

public final class IconBarView extends RelativeLayout {
    public CornerPathEffect cornerEffect;
    public Paint linePaint;
    public final Paint iconBackgroundPaint;
    public RectF bounds;
    public String iconColor;
    public Path path;
    public float iconSize;
    public List<Drawable> icons;
    public boolean showIconBackground = true;

    public IconBarView(Context context, String colorHex, int maxWidth, List<Drawable> icons) {
        super(context);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        iconBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconColor = colorHex;
        this.icons = icons;
        // Icons are 13% of maxWidth, e.g. 78px for a maxWidth of 600.
        iconSize = maxWidth * 0.13f;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // maxWidth / 10 is integer division, so a maxWidth of 605 still gives a corner radius of
        // 60.
        cornerEffect = new CornerPathEffect(maxWidth / 10);
        bounds = new RectF();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = this.getWidth();
        int height = this.getHeight();
        // u is integer width/60, so a 600px view gives u = 10 and a 3u = 30px stroke.
        int u = width / 60;

        // The early return runs after u is computed, but nothing is drawn for a zero-sized view.
        if (width == 0 || height == 0) {
            return;
        }

        linePaint.setStyle(Paint.Style.STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#"), iconColor, linePaint);
        path.reset();
        linePaint.setPathEffect(cornerEffect);
        linePaint.setStrokeWidth(u * 3);
        // The outline starts and ends at the bottom edge, so the frame is open along the bottom.
        path.moveTo(u * 2, height);
        path.lineTo(u * 2, u * 2);
        path.lineTo(width - u * 2, u * 2);
        path.lineTo(width - u * 2, height);
        canvas.drawPath(path, linePaint);

        path.reset();
        // The inner fill is inset 3u (30px when u = 10), half the 6u that the spacing formula
        // reserves for both sides.
        path.moveTo((u * 2 * 3) / 2, height);
        path.lineTo((u * 2 * 3) / 2, (u * 2 * 3) / 2);
        path.lineTo(width - ((u * 2 * 3) / 2), (u * 2 * 3) / 2);
        path.lineTo(width - ((u * 2 * 3) / 2), height);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.DKGRAY);
        canvas.drawPath(path, linePaint);


        linePaint.setStrokeCap(Paint.Cap.ROUND);
        iconBackgroundPaint.setColor(Color.DKGRAY);
        // The 2px inset keeps the rounded background just inside each icon's square.
        bounds.set(2f, 2f, iconSize - 2f, iconSize - 2f);

        // Spacing splits the width left after the 6u margins and four icons into five equal gaps:
        // width 600, u 10, icon 78 gives (600 - 60 - 312) / 5 = 45.6.
        float horizontalSpacing = (width - u * 2 * 3 - iconSize * 4) / 5;
        float startHorizontalMargin = (u * 2 * 3) / 2.0f;

        float startMargin = horizontalSpacing + startHorizontalMargin;
        // With the numbers above, startMargin is 45.6 + 30 = 75.6 and the first row's top is
        // 113.4.
        float topMargin = startMargin * 1.5f;
        for (int i = 0; i < 4; ++i) {
            // Null or missing entries are skipped, but their slot stays empty because x depends on
            // i.
            if (icons == null || icons.size() <= 0 || i >= icons.size() || icons.get(i) == null)
                continue;
            canvas.save();
            canvas.translate(startMargin + iconSize * i + horizontalSpacing * i, topMargin);
            if (showIconBackground) {
                // The corner radius is 22.37% of the icon size, e.g. about 17.4 for a 78px icon.
                canvas.drawRoundRect(bounds, iconSize * 0.2237f, iconSize * 0.2237f, iconBackgroundPaint);
            }
            icons.get(i).setBounds(0, 0, (int)iconSize, (int)iconSize);
            icons.get(i).draw(canvas);
            canvas.restore();
        }

        // This uses the same formula as the horizontal gap, so rows are separated by the same
        // distance as columns.
        float verticalSpacing = (width - u * 2 * 3 - iconSize * 4) / 5;

        startMargin = horizontalSpacing + startHorizontalMargin;
        // The second row sits one icon height plus one gap below the first.
        topMargin = startMargin * 1.5f + iconSize + verticalSpacing;

        // The first loop checks for null on each pass; this guard protects the size call in the
        // second loop.
        if (icons == null) {
            return;
        }
        // j counts only the icons actually drawn in the second row
        for (int i = 4, j = 0; i < icons.size(); ++i) {
            if (icons.get(i) == null)
                continue;
            canvas.save();
            canvas.translate(startMargin + iconSize * j + verticalSpacing * j, topMargin);
            if (showIconBackground) {
                canvas.drawRoundRect(bounds, iconSize * 0.2237f, iconSize * 0.2237f, iconBackgroundPaint);
            }
            icons.get(i).setBounds(0, 0, (int)iconSize, (int)iconSize);
            icons.get(i).draw(canvas);
            canvas.restore();
            ++j;
        }


    }

    /**
     * Call this instead of assigning icons directly, so that the view is redrawn.
     */
    public void setIcons(List<Drawable> icons) {
        this.icons = icons;
        invalidate();
    }
}
