/*
 * Tiles the canvas with stroked figures, each made of a stack of chevrons, short diagonal body
 * strokes and a fan of vertical lines, with an upside-down copy set between each pair of upright
 * ones. onDraw walks a grid of cells, drawing the upright figure inline and the inverted copy
 * through performDrawingTri. Both run the same steps on the shared Path and Paint, so a change to
 * one figure must be repeated in the other to keep the two matching. All sizes derive from
 * cellSize, a fortieth of the width, and each draw logs how long it took in milliseconds.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import app.util.DrawMath;

public final  class TrianglePatternView2 extends BaseColorView{
    public final Path path;
    public final Paint paint;
    public final String colorSuffix;
    public String[] colors;
    public final int width;
    public final int height;
    public final int cellSize;
    public final float  size;
    public final float offset;
    public TrianglePatternView2(Context context, int w, int h, int themeIndex, String themeColor) {
        super(context);
        this.colorSuffix = themeColor;

        // A custom theme colour gets alpha level 15, matching getDefaultBrightness. Otherwise
        // themeIndex selects one of the 20 palette entries, with entry 0 as the fallback.
        if (themeIndex == -1 && themeColor != null) {
            this.colors = (new String[]{
                    "#" + LauncherUtils.alphaHex(15) + themeColor});
        }else{
            List<String[]> color_list = getPossibleColorList();
            if (color_list != null && themeIndex >= 0 && themeIndex < color_list.size()) {
                this.colors = color_list.get(themeIndex);
            } else {
                this.colors = color_list.get(0);
            }
        }
        this.width =w;
        this.height =h;
        // For w = 1080 this gives cellSize 27, size 216 and offset -216 + 54 + 18 = -144, which
        // starts the first column left of the edge. onDraw's grid loops only advance while size is
        // positive, so the view expects w of at least 40.
        this.cellSize =w/40;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        size= cellSize*8 ;
        offset= -size + size/4 + size/12 ;
    }
    @Override
    public final void setColorAlpha(int alpha)
    {
        this.colors = new String[]{
                "#" + LauncherUtils.alphaHex(alpha) + colorSuffix};
        invalidate();
    }
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> color_list = new LinkedList<>();
        color_list.add(new String[]{
                "#3300ff00",  "#1A00ff00"  });
        color_list.add(new String[]{
                "#26FFCD02",  "#000000"  });

        color_list.add(new String[]{
                "#260BD318",  "#000000"  });
        color_list.add(new String[]{
                "#2687CEFA",  "#000000"  });
        color_list.add(new String[]{
                "#26FF0000",  "#000000" });
        color_list.add(new String[]{
                "#26b3ffb3",  "#000000" });
        color_list.add(new String[]{
                "#26C86EDF",  "#000000" });
        color_list.add(new String[]{
                "#26808000",  "#000000" });
        color_list.add(new String[]{
                "#26F0A30A",      "#000000"});
        color_list.add(new String[]{
                "#26A04000",      "#000000"});
        color_list.add(new String[]{
                "#26CCCCCC",      "#000000"});
        color_list.add(new String[]{
                "#2676608A",      "#000000"});
        color_list.add(new String[]{
                "#2687794E",      "#000000"});
        color_list.add(new String[]{
                "#26D80073",      "#000000"});
        color_list.add(new String[]{
                "#266D8764",      "#000000"});
        color_list.add(new String[]{
                "#26825A2C",   "#000000"     });

        color_list.add(new String[]{
                "#264d79ff",  "#000000"      });
        color_list.add(new String[]{
                "#26ff6600",  "#000000"      });
        color_list.add(new String[]{
                "#266A00FF",  "#000000"      });
        color_list.add(new String[]{
                "#261BA1E2",  "#000000"      });
        return color_list;
    }
    @Override
    public int getDefaultBrightness() {
        return 15;
    }
    @Override
    public final void release() {

    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long caughtMillis = System.currentTimeMillis();
        canvas.drawColor(-16777216);
        // Style and colour are set once here. performDrawingTri relies on them and changes only
        // the stroke width.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(this.colors[0]));

        // step stays 0, so every column starts at the same vertical position.
        int step =0;
        // The outer loop walks across (its variable is named y) and the inner loop walks down. For
        // size 216 the column pitch is 648 + 43.2 - 1 = 690.2 and the row pitch is 648 - 36 -
        // about 15.4, so about 596.6. The bound width + 2 * size lets the last column run past the
        // right edge.
        for (float y=0; y<= width +2*size; y+=3*size  + (size/5)-1) {
            for (float j=0; j<= height; j+=3*size  - (size/6)-(size/14)) {
                float cx = y+offset;
                float cy =j+step;
                float  edgeHeight =size;
                // This first width, cellSize / 3, is replaced a few lines below by a fifth of
                // centerThickness, which is 43.2 * 0.2 = 8.64 for size 216.
                float strokeWidth = cellSize /3.0f;
                paint.setStrokeWidth(strokeWidth);
                float radius=edgeHeight/2;
                float centerThickness=edgeHeight/5;
                strokeWidth =(centerThickness*20)/100;
                paint.setStrokeWidth(strokeWidth);
                float triangleSyncShift = centerThickness;
                float lineSize = centerThickness/4;
                float lineShift =centerThickness/2;
                // offset of the last chevron row, used for the body lines below
                float i=edgeHeight/10;
                // h is about sqrt(3) / 2 of edgeHeight, roughly 187 for size 216, and serves as
                // the half-width of each chevron.
                float h = 1.732f*edgeHeight/2;


                // Draws one chevron per fifth of edgeHeight, moving down. Each has its apex at
                // (cx, cy - edgeHeight + j3) and arms ending at cx ± h, half an edgeHeight lower.
                // The first chevron's arms are pulled in by centerThickness - lineSize (32.4 for
                // size 216) and raised by lineShift (21.6).
                for (float j3=0; j3<edgeHeight; j3+=triangleSyncShift)
                {
                    this.path.reset();
                    if( j3==0)
                    {
                        this.path.moveTo(cx - h + centerThickness - lineSize, cy - (edgeHeight/2) - lineShift + j3);
                        this.path.lineTo(cx, cy-edgeHeight+(j3));
                        this.path.lineTo(cx + h - centerThickness + lineSize, cy - (edgeHeight/2) - lineShift + j3);
                    }else
                    {
                        this.path.moveTo(cx- h, (cy- (edgeHeight/2) +j3));
                        this.path.lineTo(cx, cy-edgeHeight+(j3));
                        this.path.lineTo(cx+h, (cy- (edgeHeight/2)+j3));
                    }

                    canvas.drawPath(this.path, this.paint);
                    // Records the last row drawn so the body strokes can start from its arm ends.
                    i=j3;
                }
                //horisontal line
                this.path.reset();
                // cy - radius + i is exactly the y where the last chevron's arms end, so the body
                // strokes hang from those ends.
                float triangleBodyShift = cy - radius + i;
                float bodyY = centerThickness/10 + triangleBodyShift;
                float rightX = cx + h;
                float edgeInset = centerThickness/12;
                this.path.moveTo(rightX - edgeInset, bodyY);
                // innerRightX sits 1.5 * centerThickness inside the right arm end, which is 64.8
                // for size 216. The left side mirrors it.
                float innerRightX = rightX - centerThickness*2 + lineShift;
                float b = DrawMath.mulDivAddFloat(centerThickness, 3.0F, 2.0F, triangleBodyShift);
                float tipInset = centerThickness/16;
                this.path.lineTo(innerRightX - tipInset, b);
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                float leftX = cx - h;
                this.path.moveTo(edgeInset + leftX, bodyY);
                float innerLeftX = centerThickness*2 + leftX - lineShift;
                this.path.lineTo(innerLeftX + tipInset, b);
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                float strokeLineSize = centerThickness/3;
                float gapWidth =centerThickness/8;
                // A second, shorter diagonal on each side starts about one centerThickness inside
                // the arm end and spans centerThickness / 3 above and below the arm-end level.
                this.path.moveTo(rightX - centerThickness + gapWidth, triangleBodyShift - strokeLineSize);
                this.path.lineTo(innerRightX, triangleBodyShift + strokeLineSize);
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                this.path.moveTo(leftX + centerThickness - gapWidth, triangleBodyShift - strokeLineSize);
                this.path.lineTo(innerLeftX, triangleBodyShift + strokeLineSize);
                canvas.drawPath(this.path, this.paint);
                //middle vertical line
                float triangleXShift = edgeHeight/50/2 + edgeHeight/6;
                float transitionLineSize = edgeHeight/9f;
                float j1 = 0;
                float xShift = 0;
                while (j1 < radius - transitionLineSize)
                {
                    float top = cy - transitionLineSize*2;
                    float startY = top + transitionLineSize/3 + j1;
                    float bottom = 2*edgeHeight + cy - 3*transitionLineSize;
                    float endY = transitionLineSize/3 + bottom + j1;
                    this.path.reset();
                    // The first pass draws only the single centre line, with slightly different
                    // end offsets. Later passes draw a mirrored pair at cx ± xShift.
                    if( j1==0){
                        this.path.moveTo(cx + xShift, transitionLineSize/2 + top + j1);
                        this.path.lineTo(cx + xShift, 3*transitionLineSize/5 + bottom + j1);
                    }else {
                        this.path.moveTo(cx + xShift, startY);
                        this.path.lineTo(cx + xShift, endY);
                    }
                    canvas.drawPath(this.path, this.paint);

                    if( j1!=0) {
                        this.path.reset();
                        this.path.moveTo(cx - xShift, startY);
                        this.path.lineTo(cx - xShift, endY);
                        canvas.drawPath(this.path, this.paint);
                    }
                    j1+=transitionLineSize;
                    xShift+=triangleXShift;
                }
                // After the loop, j1 and xShift have advanced once more (to 96 and 152.64 for size
                // 216), so this outermost pair sits one step beyond the last pair drawn.
                this.path.reset();
                float sideTop = cy + transitionLineSize - transitionLineSize/2 + j1;
                float sideBottom = edgeHeight*2 + cy - transitionLineSize*3 + j1;
                this.path.moveTo(cx - xShift, sideTop);
                this.path.lineTo(cx - xShift, sideBottom);
                canvas.drawPath(this.path, this.paint);
                this.path.reset();
                this.path.moveTo(cx + xShift, sideTop);
                this.path.lineTo(cx + xShift, sideBottom);
                canvas.drawPath(this.path, this.paint);
                //lower
                float lowerCx = 2*size + offset + y - 1.6f*size/2/2;
                float lowerCy = 2*size + step - size/8 + j;

                // save and restore confine the 180-degree turn about the pivot to this copy, so
                // the next cell's upright figure is drawn unrotated.
                canvas.save();
                canvas.rotate(180, lowerCx, lowerCy);
                performDrawingTri(canvas, size, lowerCx, lowerCy);
                canvas.restore();
            }
        }

        Log.d("wallpaperTime", TrianglePatternView2.class.getSimpleName()+"-"+(System.currentTimeMillis()-caughtMillis));
    }
    /**
     * Draws the same figure as the upright one in onDraw, centred at (cx, cy) in the current
     * canvas transform, with triangleSyncShift taking the role of centerThickness. onDraw calls it
     * inside a 180-degree rotation, so it appears upside down. It sets only the stroke width and
     * relies on the caller for colour and stroke style.
     */
    private void performDrawingTri(Canvas canvas,float edgeHeight, float cx,float cy)
    {
        float triangleSyncShift = edgeHeight/5;
        float strokeWidth =(triangleSyncShift*20)/100;
        paint.setStrokeWidth(strokeWidth);
        // offset of the last chevron row, used for the body lines below
        float i=edgeHeight/10;
        float lineSize = triangleSyncShift/4;
        float lineShift =triangleSyncShift/2;
        float radius = edgeHeight/2;
        float h = 1.732f*edgeHeight/2;

        // Same chevron stack as in onDraw: rows a fifth of edgeHeight apart, the first with
        // shortened, raised arms, and i keeping the last row for the body strokes.
        for (float j=0; j<edgeHeight; j+=triangleSyncShift)
        {
            this.path.reset();

            if(j==0)
            {
                this.path.moveTo(cx - h + triangleSyncShift - lineSize, cy - (edgeHeight/2) - lineShift + j);
                this.path.lineTo(cx, cy-edgeHeight+(j));
                this.path.lineTo(cx + h - triangleSyncShift + lineSize, cy - (edgeHeight/2) - lineShift + j);
            }else
            {
                this.path.moveTo(cx- h, (cy- (edgeHeight/2) +j));
                this.path.lineTo(cx, cy-edgeHeight+(j));
                this.path.lineTo(cx+h, (cy- (edgeHeight/2)+j));
            }

            canvas.drawPath(this.path, this.paint);
            i=j;
        }
        //horisontal line
        this.path.reset();
        // The body strokes start at the level where the last chevron's arms end.
        float triangleBodyShift = cy - radius + i;
        float bodyY = triangleSyncShift/10 + triangleBodyShift;
        float rightX = cx + h;
        float edgeInset = triangleSyncShift/12;
        this.path.moveTo(rightX - edgeInset, bodyY);
        float innerRightX = rightX - triangleSyncShift*2 + lineShift;
        float b = DrawMath.mulDivAddFloat(triangleSyncShift, 3.0F, 2.0F, triangleBodyShift);
        float tipInset = triangleSyncShift/16;
        this.path.lineTo(innerRightX - tipInset, b);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        float leftX = cx - h;
        this.path.moveTo(edgeInset + leftX, bodyY);
        float innerLeftX = triangleSyncShift*2 + leftX - lineShift;
        this.path.lineTo(innerLeftX + tipInset, b);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        float strokeLineSize = triangleSyncShift/3;
        float gapWidth =triangleSyncShift/8;
        this.path.moveTo(rightX - triangleSyncShift + gapWidth, triangleBodyShift - strokeLineSize);
        this.path.lineTo(innerRightX, triangleBodyShift + strokeLineSize);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(leftX + triangleSyncShift - gapWidth, triangleBodyShift - strokeLineSize);
        this.path.lineTo(innerLeftX, triangleBodyShift + strokeLineSize);
        canvas.drawPath(this.path, this.paint);
        //middle vertical line
        float triangleXShift = edgeHeight/50/2 + edgeHeight/6;
        float transitionLineSize = edgeHeight/9f;
        float j1 = 0;
        float xShift = 0;
        while (j1 < radius - transitionLineSize)
        {
            this.path.reset();
            float top = cy - transitionLineSize*2;
            float startY = top + transitionLineSize/3 + j1;
            float bottom = edgeHeight*2 + cy - 3*transitionLineSize;
            float endY = transitionLineSize/3 + bottom + j1;
            if( j1==0){
                this.path.moveTo(cx + xShift, transitionLineSize/2 + top + j1);
                this.path.lineTo(cx + xShift, 3*transitionLineSize/5 + bottom + j1);
            }else {
                this.path.moveTo(cx + xShift, startY);
                this.path.lineTo(cx + xShift, endY);
            }
            canvas.drawPath(this.path, this.paint);
            if( j1!=0) {
                this.path.reset();
                this.path.moveTo(cx - xShift, startY);
                this.path.lineTo(cx - xShift, endY);
                canvas.drawPath(this.path, this.paint);
            }
            j1+=transitionLineSize;
            xShift+=triangleXShift;
        }
        // Outermost pair, drawn one step beyond the loop's last pair.
        this.path.reset();
        float sideTop = cy + transitionLineSize - transitionLineSize/2 + j1;
        float sideBottom = 2*edgeHeight + cy - transitionLineSize*3 + j1;
        this.path.moveTo(cx - xShift, sideTop);
        this.path.lineTo(cx - xShift, sideBottom);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(cx + xShift, sideTop);
        this.path.lineTo(cx + xShift, sideBottom);
        canvas.drawPath(this.path, this.paint);
    }

}
