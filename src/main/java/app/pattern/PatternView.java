/*
 * Paints a fixed, decorative full-screen pattern in palette colours over opaque black: a dashed
 * grid, rows of squares along the top and bottom edges, a hexagon cluster, large rings and arcs, a
 * gauge-like dial and skewed rings. The constructor picks the palette either from a seed hex
 * string or from the preset list. setColorAlpha rebuilds the palette from the seed and calls
 * invalidate to schedule a redraw. onDraw, drawArcs, drawHexagon and drawHexagonDots share one
 * Paint, Path and RectF plus public scratch fields, so each step inherits whatever paint state the
 * previous step left. Most positions and sizes are percentages of the width and height passed to
 * the constructor, not of the measured view.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.LauncherUtils;

import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.LinkedList;
import java.util.List;
import app.util.ColorStrings;
import app.util.DrawMath;

public final class PatternView extends BaseColorView {

    /**
     * Reused for every hexagon outline and the filled wedge; each user calls reset before building
     * a new shape, so no outline leaks into the next.
     */
    public final Path path;
    public final Paint paint;
    public final DashPathEffect dashEffect;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter blurFilter;
    public final int height;
    public final String colorHex;

    /**
     * Three colour strings. onDraw reads index 2 for the squares and hexagons and index 1 for the
     * grid, rings, wedge, dial and skewed rings.
     */
    public String[] palette;
    /**
     * Scratch geometry that onDraw and its helpers write as they place each shape. drawArcs
     * overwrites centerX, centerY and radius, so onDraw assigns them again after calling it.
     */
    public float centerX;
    public float centerY;
    public float radius;
    public float dotRadius;
    public float pointX;
    public float pointY;
    public double angle;
    public float hexSide;
    public int width;
    /**
     * Oval bounds reused for every drawArc call; it is set to the circle's bounding square just
     * before each group of arcs.
     */
    public final RectF bounds;
    /**
     * Base stroke size; every stroke width is a fraction or multiple of it.
     */
    public int strokeUnit;

    public PatternView(Context context, int screenWidth, int screenHeight,
                       int selectedIndex, String seedHex, boolean isBrightMode) {
        super(context);
        System.currentTimeMillis();
        colorHex = seedHex;

        // The seed colour is used only when no preset is selected (index -1); any other index, or
        // a null seed, falls through to the preset list.
        if (selectedIndex == -1 && seedHex != null) {
            if (isBrightMode) {
                // Bright mode joins the fixed alpha prefixes "#4D" and "#5D" directly to the seed
                // hex, and adds a white third entry.
                palette = new String[]{
                        ColorStrings.concat("#4D", seedHex),
                        ColorStrings.concat("#5D", seedHex),
                        "#4Dffffff"
                };
            } else {
                // Dark mode builds the same three-entry shape through ColorStrings.withAlpha, with
                // alpha 0x14 for entries 0 and 2 and 0x19 for entry 1.
                palette = new String[]{
                        ColorStrings.withAlpha(0x14, ColorStrings.builder("#"), seedHex),
                        ColorStrings.withAlpha(0x19, ColorStrings.builder("#"), seedHex),
                        ColorStrings.withAlpha(0x14, ColorStrings.builder("#"), "ffffff")
                };
            }
        } else {
            List<String[]> available = getPossibleColorList();
            // An out-of-range index falls back to the first preset rather than throwing.
            if (available != null && selectedIndex >= 0 && selectedIndex < available.size()) {
                palette = available.get(selectedIndex);
            } else {
                palette = available.get(0);
            }
            // Presets hold a single colour, so it is copied into all three slots; onDraw indexes
            // up to 2 and needs at least three entries.
            if (palette.length < 3) {
                palette = new String[]{palette[0], palette[0], palette[0]};
            }
        }

        width = screenWidth;
        // Integer division, so a 1080 px width gives 30 and the grid lines are then 3 px wide.
        strokeUnit = screenWidth / 35;
        path = new Path();
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        paint = new Paint(1);
        this.width = screenWidth;
        height = screenHeight;
        bounds = new RectF();
        // The 5 px corner radius rounds the corners of the squares and hexagons; the dash draws 5
        // px on and 15 px off for the grid; the blur softens the thick arcs in the skewed rings.
        cornerEffect = new CornerPathEffect(5f);
        dashEffect = new DashPathEffect(new float[]{5f, 15f}, 0f);
        blurFilter = new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setColorAlpha(int alpha) {
        palette = new String[]{
                ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha - 5)).append(colorHex).toString(),
                ColorStrings.builder("#").append(LauncherUtils.alphaHex(alpha)).append(colorHex).toString(),
                ColorStrings.withAlpha(alpha - 5, ColorStrings.builder("#"), "ffffff")
        };
        invalidate();
    }

    @Override
    public final void release() {
    }

    @Override
    public int getDefaultBrightness() {
        // Fixed value handed back to the base class.
        return 25;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty presets. Each holds one ARGB string with the same alpha byte 30, which the
        // constructor expands to three slots.
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#30FFCD02"});
        colors.add(new String[]{"#30FF0000"});
        colors.add(new String[]{"#300BD318"});
        colors.add(new String[]{"#3087CEFA"});
        colors.add(new String[]{"#3001FDD7"});
        colors.add(new String[]{"#30b3ffb3"});
        colors.add(new String[]{"#30C86EDF"});
        colors.add(new String[]{"#30808000"});
        colors.add(new String[]{"#30F0A30A"});
        colors.add(new String[]{"#30A04000"});
        colors.add(new String[]{"#30CCCCCC"});
        colors.add(new String[]{"#3076608A"});
        colors.add(new String[]{"#3087794E"});
        colors.add(new String[]{"#30D80073"});
        colors.add(new String[]{"#306D8764"});
        colors.add(new String[]{"#30825A2C"});
        colors.add(new String[]{"#304d79ff"});
        colors.add(new String[]{"#30ff6600"});
        colors.add(new String[]{"#306A00FF"});
        colors.add(new String[]{"#301BA1E2"});
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // -0x1000000 is opaque black (0xFF000000); it covers the previous frame before anything
        // translucent is drawn.
        canvas.drawColor(-0x1000000);
        // dashed background grid
        paint.setColor(Color.parseColor(palette[1]));
        paint.setPathEffect(dashEffect);
        paint.setStrokeWidth(strokeUnit / 10f);
        int pos;
        // pos is a percentage of width in steps of 15. With width 1080, pos 15 gives x = 162 px.
        // The loop runs while pos is below the pixel width, so later lines fall beyond the edge
        // and are clipped.
        for (pos = 0; pos < width; pos += 15) {
            float xPos = width * pos / 100f;
            canvas.drawLine(xPos, 0f, xPos, height, paint);
        }
        for (pos = 0; pos < height; pos += 15) {
            // Horizontal lines are spaced by width too, so the grid cells are square.
            float yPos = width * pos / 100f;
            canvas.drawLine(0f, yPos, width, yPos, paint);
        }
        // The reset drops the dash effect. The squares are then drawn anti-aliased in palette[2]
        // with rounded corners and the default FILL style.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(palette[1]));
        paint.setPathEffect(dashEffect);
        paint.setStrokeWidth(strokeUnit / 10f);
        paint.setColor(Color.parseColor(palette[2]));
        paint.setPathEffect(cornerEffect);
        // rows of small squares along the top edge, thinning out downwards
        float y = width * 3f / 100f;
        centerY = y;
        radius = width * 2.2f / 100f;
        float x = 3f;
        // The first row is complete, with no skipped squares.
        while (x < width) {
            float centerX = width * x / 100f;
            this.centerX = centerX;
            canvas.drawRect(centerX - radius, y - radius, centerX + radius, y + radius, paint);
            x = (float) (x + 4.5);
        }
        // Rows are 2.1 half-sides apart, so 0.1 half-side separates them vertically.
        y += radius * 2.1f;
        centerY = y;
        x = 3f;
        while (x < width) {
            // x only takes values 3 + 4.5k, all multiples of 0.5, which float holds exactly, so
            // these == checks hit precisely. Listed positions are left empty, thinning the row.
            if (x == 12 || x == 30 || x == 57 || x == 84) {
                x = (float) (x + 4.5);
            } else {
                float centerX = width * x / 100f;
                this.centerX = centerX;
                canvas.drawRect(centerX - radius, y - radius, centerX + radius, y + radius, paint);
                x = (float) (x + 4.5);
            }
        }
        y += radius * 2.1f;
        centerY = y;
        x = 3f;
        while (x < width) {
            // Each lower row skips more positions than the row above it.
            if (x == 3 || x == 16.5 || x == 48 || x == 52.5 || x == 70.5) {
                x = (float) (x + 4.5);
            } else {
                float centerX = width * x / 100f;
                this.centerX = centerX;
                canvas.drawRect(centerX - radius, y - radius, centerX + radius, y + radius, paint);
                x = (float) (x + 4.5);
            }
        }
        y += radius * 2.1f;
        centerY = y;
        x = 3f;
        while (x < width) {
            if (x == 7.5 || x == 12 || x == 25.5 || x == 34.5 || x == 43.5 || x == 52.5 || x == 93 || x == 70.5) {
                x = (float) (x + 4.5);
            } else {
                float centerX = width * x / 100f;
                this.centerX = centerX;
                canvas.drawRect(centerX - radius, y - radius, centerX + radius, y + radius, paint);
                x = (float) (x + 4.5);
            }
        }
        y += radius * 2.1f;
        centerY = y;
        x = 3f;
        while (x < width) {
            if (x == 7.5 || x == 16.5 || x == 25.5 || x == 34.5 || x == 43.5 || x == 52.5 || x == 61.5 || x == 70.5 ||
                    x == 79.5 || x == 88.5 || x == 97.5) {
                x = (float) (x + 4.5);
            } else {
                float centerX = width * x / 100f;
                this.centerX = centerX;
                canvas.drawRect(centerX - radius, y - radius, centerX + radius, y + radius, paint);
                x = (float) (x + 4.5);
            }
        }
        y += radius * 2.1f;
        centerY = y;
        x = 3f;
        // The last row is inverted: squares are drawn only at the listed positions, leaving a few
        // scattered squares.
        while (x < width) {
            if (x == 21 || x == 34.5 || x == 43.5 || x == 70.5 || x == 84) {
                float centerX = width * x / 100f;
                this.centerX = centerX;
                canvas.drawRect(centerX - radius, y - radius, centerX + radius, y + radius, paint);
            }
            x = (float) (x + 4.5);
        }
        // the same rows mirrored along the bottom edge, thinning out upwards
        centerY = height * 96 / 100f;
        x = 3f;
        while (x < width) {
            float centerX = width * x / 100f;
            this.centerX = centerX;
            canvas.drawRect(centerX - radius, centerY - radius, centerX + radius, centerY + radius, paint);
            x = (float) (x + 4.5);
        }
        centerY -= radius * 2.1f;
        x = 3f;
        while (x < width) {
            float centerX = width * x / 100f;
            this.centerX = centerX;
            canvas.drawRect(centerX - radius, centerY - radius, centerX + radius, centerY + radius, paint);
            x = (float) (x + 4.5);
        }
        centerY -= radius * 2.1f;
        x = 3f;
        while (x < width) {
            if (x == 12 || x == 30 || x == 57 || x == 84) {
                x = (float) (x + 4.5);
            } else {
                float centerX = width * x / 100f;
                this.centerX = centerX;
                canvas.drawRect(centerX - radius, centerY - radius, centerX + radius, centerY + radius, paint);
                x = (float) (x + 4.5);
            }
        }
        centerY -= radius * 2.1f;
        x = 3f;
        while (x < width) {
            if (x == 3 || x == 16.5 || x == 48 || x == 52.5 || x == 70.5) {
                x = (float) (x + 4.5);
            } else {
                float centerX = width * x / 100f;
                this.centerX = centerX;
                canvas.drawRect(centerX - radius, centerY - radius, centerX + radius, centerY + radius, paint);
                x = (float) (x + 4.5);
            }
        }
        centerY -= radius * 2.1f;
        x = 3f;
        while (x < width) {
            if (x == 7.5 || x == 12 || x == 25.5 || x == 34.5 || x == 43.5 || x == 52.5 || x == 93 || x == 70.5) {
                x = (float) (x + 4.5);
            } else {
                float centerX = width * x / 100f;
                this.centerX = centerX;
                canvas.drawRect(centerX - radius, centerY - radius, centerX + radius, centerY + radius, paint);
                x = (float) (x + 4.5);
            }
        }
        centerY -= radius * 2.1f;
        x = 3f;
        while (x < width) {
            if (x == 7.5 || x == 16.5 || x == 25.5 || x == 34.5 || x == 43.5 || x == 52.5 || x == 61.5 || x == 70.5 ||
                    x == 79.5 || x == 88.5 || x == 97.5) {
                x = (float) (x + 4.5);
            } else {
                float centerX = width * x / 100f;
                this.centerX = centerX;
                canvas.drawRect(centerX - radius, centerY - radius, centerX + radius, centerY + radius, paint);
                x = (float) (x + 4.5);
            }
        }
        centerY -= radius * 2.1f;
        x = 3f;
        while (x < width) {
            if (x == 21 || x == 34.5 || x == 43.5 || x == 70.5 || x == 84) {
                float centerX = width * x / 100f;
                this.centerX = centerX;
                canvas.drawRect(centerX - radius, centerY - radius, centerX + radius, centerY + radius, paint);
            }
            x = (float) (x + 4.5);
        }
        // hexagon cluster on the right
        centerX = width * 80 / 100f;
        this.centerY = centerY = height * 20 / 100f;
        this.radius = radius = width * 5 / 100f;
        drawHexagon(canvas, centerX, centerY, radius);
        centerX += radius * 2f;
        this.centerX = centerX;
        drawHexagon(canvas, centerX, centerY, radius);
        centerY = height * 20 / 100f + radius * 2.0f;
        this.centerY = centerY;
        centerX = width * 80 / 100f + radius;
        this.centerX = centerX;
        drawHexagon(canvas, centerX, centerY, radius);
        centerX = width * 80 / 100f + radius * 3f;
        this.centerX = centerX;
        drawHexagon(canvas, centerX, centerY, radius);
        centerX = width * 80 / 100f;
        this.centerX = centerX;
        centerY = height * 20 / 100f + radius * 4f;
        this.centerY = centerY;
        drawHexagon(canvas, centerX, centerY, radius);
        centerX = width * 80 / 100f + radius;
        this.centerX = centerX;
        centerY = height * 20 / 100f + radius * 6f;
        this.centerY = centerY;
        drawHexagon(canvas, centerX, centerY, radius);
        centerX = width * 80 / 100f + radius * 2f;
        this.centerX = centerX;
        centerY = height * 20 / 100f + radius * 8f;
        this.centerY = centerY;
        drawHexagon(canvas, centerX, centerY, radius);
        centerX = width * 80 / 100f + radius * 4f;
        this.centerX = centerX;
        centerY = height * 20 / 100f + radius * 8f;
        this.centerY = centerY;
        drawHexagon(canvas, centerX, centerY, radius);
        // These larger hexagons use the same filled paint and overlap the small ones, so
        // translucent colours build up where they cross.
        centerX = width * 75 / 100f;
        this.centerX = centerX;
        centerY = height * 20 / 100f;
        this.centerY = centerY;
        radius = width * 10 / 100f;
        this.radius = radius;
        drawHexagon(canvas, centerX, centerY, radius);
        centerX = width * 75 / 100f;
        this.centerX = centerX;
        centerY = height * 45 / 100f;
        this.centerY = centerY;
        radius = width * 8 / 100f;
        this.radius = radius;
        drawHexagon(canvas, centerX, centerY, radius);
        centerX = width * 60 / 100f;
        this.centerX = centerX;
        centerY = height * 40 / 100f;
        this.centerY = centerY;
        radius = width * 8 / 100f;
        this.radius = radius;
        // drawHexagonDots switches the paint to stroke and leaves it in FILL; later steps set the
        // style they need.
        drawHexagonDots(canvas, centerX, centerY, radius);
        centerX = width * 60 / 100f - radius;
        this.centerX = centerX;
        centerY = height * 40 / 100f - radius * 2.5f;
        this.centerY = centerY;
        radius = width * 10 / 100f;
        this.radius = radius;
        drawHexagonDots(canvas, centerX, centerY, radius);
        centerX = width * 60 / 100f + radius;
        this.centerX = centerX;
        // The y offset uses the radius already reset to 10% of width, not the 8% of the first
        // dotted hexagon.
        centerY = height * 40 / 100f + radius * 3.0f;
        this.centerY = centerY;
        drawHexagonDots(canvas, centerX, centerY, radius);
        centerX = width * 60 / 100f + radius * 3.5f;
        this.centerX = centerX;
        radius = width * 15 / 100f;
        this.radius = radius;
        drawHexagonDots(canvas, centerX, centerY, radius);
        // Large outline ring centred at 85% width and 20% height with radius 30% of width, so much
        // of it extends past the right edge.
        paint.setColor(Color.parseColor(palette[1]));
        centerX = width * 85 / 100f;
        this.centerX = centerX;
        centerY = height * 20 / 100f;
        this.centerY = centerY;
        radius = width * 30 / 100f;
        this.radius = radius;
        paint.setStrokeWidth(strokeUnit / 3f);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, radius, paint);
        radius = width * 31.4f / 100f;
        this.radius = radius;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        paint.setStrokeWidth(strokeUnit / 1.5f);
        // Android measures angles clockwise from 3 o'clock, so this thick accent covers 275° to
        // 300°, just outside the ring near the top.
        canvas.drawArc(bounds, 275f, 25f, false, paint);
        radius = width * 35 / 100f;
        this.radius = radius;
        dotRadius = width / 100f;
        paint.setStrokeWidth(0f);
        paint.setStyle(Paint.Style.FILL);
        // At π/2 the first dot lies straight below the centre on the 35% radius.
        angle = Math.PI / 2;
        pointX = (float) DrawMath.pointXRadians(angle, radius, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, radius, centerY);
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        // cos(π/2) is about 0 and sin is 1, so this dot lands at centerY - radius, straight above
        // the centre.
        pointX = (float) (centerX - radius * Math.cos(angle));
        pointY = (float) (centerY - radius * Math.sin(angle));
        canvas.drawCircle(pointX, pointY, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 4f);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // The sweep from 90° to 270° traces the left half between the two dots.
        canvas.drawArc(bounds, 90.0f, 180.0f, false, paint);
        // 165 degrees in radians
        angle = 2.8797932657906435;
        // The wedge starts a quarter stroke outside the 35% half ring so it sits clear of that
        // line.
        pointX = (float) DrawMath.pointXRadians(angle, radius + strokeUnit / 4f, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, radius + strokeUnit / 4f, centerY);
        path.reset();
        path.moveTo(pointX, pointY);
        radius += strokeUnit / 7.9f;
        this.radius = radius;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // With forceMoveTo false, arcTo first draws a straight segment from the current point to
        // the arc start at 165° on the slightly larger radius, then sweeps to 195°.
        path.arcTo(bounds, 165f, 30f, false);
        // 191 degrees in radians
        angle = 3.3335788713091694;
        radius = width * 37 / 100f;
        this.radius = radius;
        paint.setStyle(Paint.Style.FILL);
        pointX = (float) DrawMath.pointXRadians(angle, radius, centerX);
        pointY = (float) GeometryHelper.sineScaledOffset(angle, radius, centerY);
        path.lineTo(pointX, pointY);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // The negative sweep runs back from 191° to 169° along the 37% radius; close joins this
        // end to the start, giving a filled curved band.
        path.arcTo(bounds, 191f, -22f, false);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[1]));
        radius = width * 26 / 100f;
        this.radius = radius;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        float startAngle = 10f;
        // Four 70° arcs with 20° gaps, starting at 10, 100, 190 and 280; 370 ends the loop.
        while (startAngle <= 360f) {
            canvas.drawArc(this.bounds, startAngle, 70, false, paint);
            startAngle = (float) (startAngle + 90f);
        }
        // drawArcs draws in the current palette[1] stroke paint and overwrites centerX, centerY
        // and radius.
        drawArcs(canvas);
        // skewed rings in the lower left
        canvas.skew(0.3f, 0.0f);
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStrokeWidth(strokeUnit / 2f);
        // With width 1080 and height 1920 the centre is (-324, 1536). The skew moves it to x =
        // -324 + 0.3·1536 ≈ 137, on screen.
        centerX = -width * 30 / 100f;
        this.centerX = centerX;
        centerY = height * 80 / 100f;
        this.centerY = centerY;
        radius = width * 20 / 100f;
        this.radius = radius;
        // Sparse dashes (2 on, 45 off) turn this outer ring into a dotted circle.
        paint.setPathEffect(new DashPathEffect(new float[]{2f, 45f}, 0f));
        canvas.drawCircle(centerX, centerY, radius, paint);
        // The reset also clears the dash effect, so style, anti-aliasing and colour are set again
        // for the solid rings.
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(palette[1]));
        radius = width * 17 / 100f;
        this.radius = radius;
        paint.setStrokeWidth(strokeUnit / 8f);
        canvas.drawCircle(centerX, centerY, radius, paint);
        radius = width * 14 / 100f;
        this.radius = radius;
        paint.setStrokeWidth(strokeUnit / 3f);
        canvas.drawCircle(centerX, centerY, radius, paint);
        radius = width * 10 / 100f;
        this.radius = radius;
        paint.setStrokeWidth(strokeUnit / 10f);
        canvas.drawCircle(centerX, centerY, radius, paint);
        radius = width * 6 / 100f;
        this.radius = radius;
        paint.setStrokeWidth(strokeUnit / 10f);
        canvas.drawCircle(centerX, centerY, radius, paint);
        // The blur together with a stroke three times strokeUnit draws soft glowing arcs.
        paint.setMaskFilter(blurFilter);
        paint.setStrokeWidth(strokeUnit * 3);
        radius = width * 10 / 100f;
        this.radius = radius;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Traced, the start angles run 80, 210, then 340, which is pulled back to 310; the next
        // step reaches 440 and stops. So there are three 30° arcs.
        startAngle = 80f;
        while (startAngle <= 350f) {
            if (startAngle == 340f) {
                startAngle -= 30f;
            }
            canvas.drawArc(bounds, startAngle, 30f, false, paint);
            startAngle += 130f;
        }
    }

    /**
     * Draws a dial centred at 25% width and 30% height from concentric arcs of radius 8% to 15% of
     * width, using the colour and stroke style the caller set. It overwrites the centerX, centerY
     * and radius fields without restoring them.
     */
    public final void drawArcs(Canvas canvas) {
        centerX = width * 25 / 100f;
        centerY = height * 30 / 100f;
        radius = width * 15 / 100f;
        paint.setStrokeWidth(strokeUnit);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        float startAngle = 20;
        // Three 25° arcs start at 20, 135 and 250; 365 exceeds 270 and ends the loop.
        while (startAngle <= 270) {
            canvas.drawArc(bounds, startAngle, 25, false, paint);
            startAngle += 115;
        }
        radius = width * 14.2f / 100f;
        paint.setStrokeWidth(strokeUnit / 2.5f);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        startAngle = 45;
        // Thinner arcs start at 45, 160 and 275.
        while (startAngle <= 290) {
            canvas.drawArc(bounds, startAngle, 25, false, paint);
            startAngle += 115;
        }
        // thin tick marks, skipping two gaps
        startAngle = 72;
        // Ticks are 0.5° wide and 4° apart. At 92 the jump goes to 183 + 4 = 187, and at 207 it
        // goes to 298 + 4 = 302. That gives three groups of six ticks: 72–92, 187–207 and 302–322.
        while (startAngle <= 324) {
            canvas.drawArc(bounds, startAngle, (float) 0.5, false, paint);
            if (startAngle <= 94 && startAngle >= 90) {
                startAngle += 91;
            }
            if (startAngle <= 208 && startAngle >= 204) {
                startAngle += 91;
            }
            startAngle += 4;
        }
        radius = width * 13.8f / 100f;
        paint.setStrokeWidth(strokeUnit / 1.5f);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        startAngle = 95;
        // Short 5° marks start at 95, 210 and 325.
        while (startAngle <= 350) {
            canvas.drawArc(bounds, startAngle, 5, false, paint);
            startAngle += 115;
        }
        radius = width * 13.4f / 100f;
        paint.setStrokeWidth(strokeUnit / 2.9f);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        startAngle = 100;
        // 20° arcs start at 100, 215 and 330.
        while (startAngle <= 350) {
            canvas.drawArc(bounds, startAngle, 20, false, paint);
            startAngle += 115;
        }
        radius = width * 10f / 100f;
        paint.setStrokeWidth(strokeUnit / 1.5f);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        startAngle = 10;
        // 8° arcs on the 10% radius start at 10, 125 and 240.
        while (startAngle <= 290) {
            canvas.drawArc(bounds, startAngle, 8, false, paint);
            startAngle += 115;
        }
        radius = width * 11f / 100f;
        paint.setStrokeWidth(strokeUnit / 15f);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        startAngle = 10;
        // Long hairline 80° arcs start at the same three angles on an 11% radius.
        while (startAngle <= 290) {
            canvas.drawArc(bounds, startAngle, 80, false, paint);
            startAngle += 115;
        }
        radius = width * 10f / 100f;
        paint.setStrokeWidth(strokeUnit / 15f);
        canvas.drawCircle(centerX, centerY, radius, paint);
        radius = width * 10.5f / 100f;
        paint.setStrokeWidth(strokeUnit / 2.5f);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        startAngle = 90;
        // 25° arcs start at 90, 205 and 320.
        while (startAngle <= 350) {
            canvas.drawArc(bounds, startAngle, 25, false, paint);
            startAngle += 115;
        }
        radius = width * 8f / 100f;
        paint.setStrokeWidth(strokeUnit / 9f);
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        startAngle = 0;
        // Inclusive bounds give 73 arcs of 3° every 5°, so the one at 360 redraws over the one at
        // 0.
        while (startAngle <= 360) {
            canvas.drawArc(bounds, startAngle, 3, false, paint);
            startAngle += 5;
        }
    }

    /**
     * Fills or outlines a pointy-top hexagon in the current paint state, with corners at distance
     * size from the centre. hexSide is the horizontal half-width, size·√3/2, which is about 46.8
     * px for size 54.
     */
    public final void drawHexagon(Canvas canvas, float centerX, float centerY, float size) {
        hexSide = (float) (size * Math.sqrt(3.0) / 2.0);
        path.reset();
        path.moveTo(centerX, centerY + size);
        path.lineTo(centerX - hexSide, centerY + size / 2.0f);
        path.lineTo(centerX - hexSide, centerY - size / 2.0f);
        path.lineTo(centerX, centerY - size);
        path.lineTo(centerX + hexSide, centerY - size / 2.0f);
        path.lineTo(centerX + hexSide, centerY + size / 2.0f);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Strokes the same pointy-top hexagon as drawHexagon at a fifth of strokeUnit, then fills a
     * dot at each of its six corners. The paint is left in FILL style.
     */
    public final void drawHexagonDots(Canvas canvas, float centerX, float centerY, float size) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 5f);
        hexSide = (float) (size * Math.sqrt(3.0) / 2.0);
        path.reset();
        path.moveTo(centerX, centerY + size);
        path.lineTo(centerX - hexSide, centerY + size / 2.0f);
        path.lineTo(centerX - hexSide, centerY - size / 2.0f);
        path.lineTo(centerX, centerY - size);
        path.lineTo(centerX + hexSide, centerY - size / 2.0f);
        path.lineTo(centerX + hexSide, centerY + size / 2.0f);
        path.close();
        canvas.drawPath(path, paint);
        // Dot size depends only on width (13.5 px at 1080), not on the hexagon size.
        dotRadius = width / 80f;
        paint.setStyle(Paint.Style.FILL);

        // a dot on each corner
        for (int i = 0; i <= 5; i++) {
            if (i == 0) {
                pointX = centerX;
                pointY = centerY + size;
            } else if (i == 1) {
                pointX = centerX - hexSide;
                pointY = centerY + size / 2.0f;
            } else if (i == 2) {
                pointX = centerX - hexSide;
                pointY = centerY - size / 2.0f;
            } else if (i == 3) {
                pointX = centerX;
                pointY = centerY - size;
            } else if (i == 4) {
                pointX = centerX + hexSide;
                pointY = centerY - size / 2.0f;
            } else {
                pointX = centerX + hexSide;
                pointY = centerY + size / 2.0f;
            }

            canvas.drawCircle(pointX, pointY, dotRadius, paint);
        }
    }
}
