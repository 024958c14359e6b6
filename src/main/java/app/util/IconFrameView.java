/*
 * A RelativeLayout that paints a fixed bitmap inside a decorative frame sized from the width and
 * height given at construction, not from the measured view size. onDraw fills and strokes an outer
 * rounded rectangle, clips the icon to an inner outline notched at the top centre, strokes that
 * outline, then draws three concentric circles over the notch.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public final class IconFrameView extends RelativeLayout {

    public Bitmap icon;
    public int width;
    public int height;

    public IconFrameView(Context con,int width,int height,Bitmap icon) {
        super(con);
        this.icon=icon;
        this.width=width;
        this.height=height;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // width must be nonzero since it divides here; for any other width this is 100, so val is
        // 97 and the first inner box is 97 percent of each side.
        int widthVal=width*100/width;
        int heightVal=100;
        int val = widthVal- 3;
        int _width=width*val/ widthVal;
        int _height=height*val/ heightVal;
        int cX=width/2-_width/2;
        int cY=height/2-_height/2;
        // unit scales every offset and radius; for a 200 by 200 view _width is 194, cX is 3 and
        // unit is (194+3)/60 = 3.
        int unit=(_width+cX)/60;


        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        // With unit 3 this is 15 - 1 = 14, the corner radius used for the icon mask and the final
        // outline.
        float radius=unit*5-unit/2;
        paint.setPathEffect(new CornerPathEffect(radius));

        // The drawn box shrinks to 91 percent: for 200 wide, _width is 182, cX is 9 and cY is 9 +
        // 6 = 15.
        int val1 = widthVal- 9;
        _width=width*val1/ widthVal;
        _height=height*val1/ heightVal;
        cX=width/2-_width/2;
        // the top edge is derived from the horizontal offset
        cY=cX+unit*2;

        Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int radius1=unit*7;
        framePaint.setPathEffect(new CornerPathEffect(radius1));
        path.reset();
        // The outer frame sits unit*2 outside the inner box on every side, starting and ending
        // mid-left so the corner effect rounds all four corners.
        path.moveTo(cX-unit*2,cY+_height/2);
        path.lineTo(cX-unit*2,cY+_height+unit*2);
        path.lineTo(cX+_width+unit*2,cY+_height+unit*2);
        path.lineTo(cX+_width+unit*2,cY-unit*2);
        path.lineTo(cX-unit*2,cY-unit*2);
        path.lineTo(cX-unit*2,cY+_height/2);
        framePaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(Color.parseColor("#66FFFFFF"));
        canvas.drawPath(path, framePaint);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPath(path, framePaint);

                int right = _width + cX;
                int bottom = _height + cY;
                int iconWidth = icon.getWidth();
                int iconHeight = icon.getHeight();
                Bitmap imageBMP = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_4444);
                Canvas canvasBMP = new Canvas(imageBMP);
                Paint paintBMP = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The icon is drawn scaled into the inner box at view coordinates, so the result
                // lines up with the frame when the mask bitmap is later drawn at 0,0.
                canvasBMP.drawBitmap(icon, new Rect(0, 0, iconWidth, iconHeight), new RectF(cX, cY, right, bottom), paintBMP);

                Bitmap mask = Bitmap.createBitmap(imageBMP.getWidth(), imageBMP.getHeight(), Bitmap.Config.ARGB_4444);
                Canvas cv = new Canvas(mask);

                float radSmall = unit*15;
                path.reset();
                path.moveTo(cX, cY + _height / 2);
                path.lineTo(cX, cY + _height);
                path.lineTo(cX + _width, cY + _height);
                path.lineTo(cX + _width, cY);
                // From here the outline dips into a notch centred on the top edge, radSmall wide
                // (45 when unit is 3) and reaching down to cY + radius.
                path.lineTo(cX + _width / 2 + radSmall / 2, cY);
                path.lineTo(cX + _width / 2 + radSmall / 2 - radSmall / 6, cY + radius / 11);
                path.lineTo(cX + _width / 2 + radSmall / 9, cY + radius / 1);
                path.lineTo(cX + _width / 2 - radSmall / 9, cY + radius / 1);
                path.lineTo(cX + _width / 2 - radSmall / 2 + radSmall / 6, cY + radius / 11);
                path.lineTo(cX + _width / 2 - radSmall / 2, cY);
                path.lineTo(cX, cY);
                path.lineTo(cX, cY + _height / 2);
                cv.drawPath(path, paint);

                // SRC_IN keeps icon pixels only where the mask path was painted, giving the icon
                // the notched, rounded shape.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                cv.drawBitmap(imageBMP, 0, 0, paint);

                canvas.drawBitmap(mask, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG));

        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.parseColor("#FFFFFF"));
        framePaint.setPathEffect(new CornerPathEffect(radius));
        // path still holds the notched mask outline, so this restrokes it in white with the mask's
        // corner radius.
        canvas.drawPath(path,framePaint);

        // With unit 3, rad is 4, giving a white ring of radius 4, a black ring of 3 and a
        // translucent dot of 1, all centred above the notch.
        int rad=unit*3/2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawCircle(cX+_width/2,cY+rad,rad,paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawCircle(cX+_width/2,cY+rad,rad-unit/2,paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#80FFFFFF"));
        canvas.drawCircle(cX+_width/2,cY+rad,rad-unit,paint);
    }
}
