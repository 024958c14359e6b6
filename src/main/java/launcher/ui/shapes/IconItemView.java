/*
 * Draws an app-icon tile on top of AppIconView's own drawing. It paints a black hexagon with an
 * accent-colored border, then either up to four child icons for a FOLDER node or the node's own
 * icon for an ICON node, then an optional label and a count badge. Geometry, paints, node data and
 * the shared path all come from the base class. The constructor only stores info, calls initPaints
 * and fixes halfSize.
 */
package launcher.ui.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import appicons.AppIconView;
import app.util.AppInfo;
import app.util.LauncherUtils;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class IconItemView extends AppIconView
{
    /**
     * Hexagon radius, half of info.width: 60 for a 120 px tile.
     */
    public final float halfSize;

    @Override
    public final void onDraw(final Canvas canvas)
    {
        // The base drawing happens first, so everything below is painted over it.
        super.onDraw(canvas);

        final float centerX = this.centerX, CENTER_Y = this.centerY, half = this.halfSize;

        float x,
                y,
                SIDE_LENGTH = half;

        int sides = 6;

        double theta = 2 * Math.PI / sides;

        // hexagon background around the icon center
        path.reset();
        path.moveTo((float) DrawMath.pointXRadians(0, SIDE_LENGTH, centerX), (float) GeometryHelper.sineScaledOffset(0, SIDE_LENGTH, CENTER_Y));

        for (int i = 1; i < sides; i++)
        {
            x = (float) DrawMath.pointXRadians(i * theta, SIDE_LENGTH, centerX);
            y = (float) GeometryHelper.sineScaledOffset(i * theta, SIDE_LENGTH, CENTER_Y);

            path.lineTo(x, y);
        }

        path.close();

        // The path is filled first and then stroked, so the accent border sits over the edge of
        // the fill.
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawPath(path, paint);

        paint.setStrokeWidth(baseSize * 3/2);
        paint.setStyle(Paint.Style.STROKE);
        ColorStrings.paintColor(ColorStrings.builder("#"), info.accentColor, paint);

        canvas.drawPath(path, paint);

        boolean isFolder = false;

        if (node!=null && node.shortcut!=null && node.shortcut.equals("FOLDER"))
        {
            isFolder = true;
        }

        if (isFolder)
        {
            if (node.children!=null)
            {
                // Children take four fixed angles, one per quadrant; once the index reaches 4 the
                // loop stops, so further children are not drawn.
                for (int i = 0; i < node.children.size(); i++)
                {
                    if (i == 0)
                    {
                        folderAngle = 5 * Math.PI / 4;
                    }
                    else if (i==1)
                    {
                        folderAngle = 3 * Math.PI / 4;
                    }
                    else if (i==2)
                    {
                        folderAngle = -Math.PI / 4;
                    }
                    else if (i==3)
                    {
                        folderAngle = Math.PI / 4;
                    }

                    if (i<4)
                    {
                        final Drawable iconDrawable = node.children.get(i).icon;

                        // A child without an icon leaves its slot empty.
                        if (iconDrawable != null)
                        {
                            // Here x comes from GeometryHelper and y from DrawMath, the other way
                            // round from the hexagon vertices. Each child icon is centered on that
                            // point with edge folderIconSize.
                            final int xPos = (int) GeometryHelper.sineScaledOffset(folderAngle, folderRadius, centerX);
                            final int yPos = (int) DrawMath.pointXRadians(folderAngle, folderRadius, centerY);

                            iconDrawable.setBounds(xPos - folderIconSize / 2, yPos - folderIconSize / 2, xPos + folderIconSize / 2, yPos + folderIconSize / 2);
                            iconDrawable.draw(canvas);
                        }
                    }
                    else
                    {
                        break;
                    }
                }
            }
        }
        else
        {
            // Non-folder nodes draw their icon only when shortcut is ICON.
            if (node!=null && node.shortcut!=null && node.shortcut.equals("ICON"))
            {
                if (node.icon != null)
                {
                    // Centers the icon on the tile: with center 60 and iconSize 48, the bounds run
                    // from 36 to 84 on each axis.
                    node.icon.setBounds((int) centerX - iconSize /2, (int) centerY - iconSize /2, (int) centerX + iconSize /2, (int) centerY + iconSize /2);
                    node.icon.draw(canvas);
                }
            }
        }

        if (info!=null && info.showLabel && node != null && node.label!=null)
        {
            String text = "";

            textPaint.setTypeface(info.typeface);

            // List mode left-aligns the text and ellipsizes it to 60% of the view width, which is
            // 360 px of a 600 px view. Grid mode allows up to info.width at a smaller size. Any
            // other mode leaves the text empty and textEndX unchanged.
            if (layoutMode.equals("LIST_TYPE"))
            {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.scaleDimension(context, 15, info.fontSize));
                textEndX = getWidth();
                text = (String) TextUtils.ellipsize(node.label, textPaint, textEndX * 60f / 100f, TextUtils.TruncateAt.END);
            }
            else if (layoutMode.equals("GRID_TYPE"))
            {
                textPaint.setTextSize(LauncherUtils.scaleDimension(context, 12, info.fontSize));
                textEndX = info.width;
                text = (String) TextUtils.ellipsize(node.label, textPaint, textEndX, TextUtils.TruncateAt.END);
            }

            // The text follows a horizontal path from textStartX to textEndX at baseline textY.
            // The shared path is reset afterwards so later draws start empty.
            path.reset();
            path.moveTo(textStartX, textY);
            path.lineTo(textEndX, textY);
            canvas.drawTextOnPath(text, path, 0, 0, textPaint);
            path.reset();
        }

        // A non-zero sortOrder shows a filled badge circle; its number is drawn only when
        // showCount is set.
        if (node!=null && node.sortOrder!=0)
        {
            ColorStrings.paintColor(ColorStrings.builder("#"), badgeColor, paint);
            paint.setStyle(Paint.Style.FILL);

            x = badgeBase + badgeInset;
            y = badgeTop + badgeDiameter / 2f;

            // The circle is centered half a diameter left of badgeBase + badgeInset, with radius
            // badgeDiameter.
            canvas.drawCircle(x - badgeDiameter / 2f, y, badgeDiameter, paint);

            textPaint.setTextSize(LauncherUtils.scaleDimension(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);

            String text_ = (String) TextUtils.ellipsize(String.valueOf(node.sortOrder), textPaint, info.width, TextUtils.TruncateAt.END);

            if(showCount)
            {
                // Subtracting (descent + ascent)/2 centers the digits vertically: with ascent -28
                // and descent 8, the baseline drops 10 px below y.
                canvas.drawText(text_, x - badgeDiameter / 2f, y -(textPaint.descent()+textPaint.ascent())/2f, textPaint);
            }
        }
    }

    public IconItemView(final Context context, final AppInfo info)
    {
        super(context);
        this.info = info;

        initPaints();

        // info must be non-null here because its width is read.
        halfSize = info.width /2f;

        new RectF();
    }
}
