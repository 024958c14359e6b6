/*
 * Over successive draws, shows a field of flickering dots and five pulsing glow points on black.
 * Each onDraw clears to black and calls setWallPaper19. That method scatters random dots in
 * colors[2], advances five phase counters by one step, and draws each point through drawGlowPoint,
 * which uses colors[1] for the core and colors[0] for a blurred cross. Each counter rises to a
 * shared peak and falls to its own floor, where its point jumps to a random spot, so the points
 * pulse out of step. The constructor resolves the three-color array, which setColorAlpha later
 * replaces.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class OrbitWallpaper extends BaseColorView {

    public Random random;
    public int width;
    public int height;

    /**
     * Each point has a position, a phase that also serves as its core radius, and a grow flag.
     * Positions stay at 0,0 until the first relocation, and the starting phases differ so the
     * points begin out of step.
     */
    public int orbit1X;
    public int orbit1Y;
    public int phase1 = 0;

    public int orbit2X;
    public int orbit2Y;
    public int phase2 = -4;

    public int orbit3X;
    public int orbit3Y;
    public int phase3 = -2;

    public int orbit4X;
    public int orbit4Y;
    public int phase4 = -6;

    public int orbit5X;
    public int orbit5Y;
    public int phase5 = -8;

    /**
     * False while the matching phase is rising, true while it is falling.
     */
    public Boolean grow1 = false;
    public Boolean grow2 = false;
    public Boolean grow3 = false;
    public Boolean grow4 = false;
    public Boolean grow5 = false;

    public final String colorSuffix;
    /**
     * Three entries: [0] is the glow cross, [1] the point core, [2] the background dots.
     */
    public String[] colors;
    public final Paint paint;

    public OrbitWallpaper(final Context context, final int width, final int height, final int colorIndex, final String defaultColor, final boolean colorLight) {
        super(context);

        colorSuffix = defaultColor;
        // A palette is taken unless colorIndex is -1 and a custom color is given; out-of-range
        // indexes use the first palette.
        if (colorIndex != -1 ||  defaultColor == null) {
            final List<String[]> list = getPossibleColorList();
            if (list != null && colorIndex>=0 && colorIndex<list.size()){
                colors = list.get(colorIndex);
            } else {
                colors = list.get(0);
            }
        } else {
            // Alphas 20 and 50 surround a six-digit core color; 50 matches getDefaultBrightness.
            colors = new String[]{"#" + LauncherUtils.alphaHex(20) + defaultColor,"#" + defaultColor,"#" + LauncherUtils.alphaHex(50) + defaultColor};
            if (colorLight) {
                colors = new String[]{"#73" + defaultColor,"#40" + defaultColor,"#BF" + defaultColor};
            }
        }

        this.width = width;
        this.height = height;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // these paths are built here but never drawn
        Path p1 = new Path();
        Path p2 = new Path();
        Path p3 = new Path();
        Path p4 = new Path();
        Path p5 = new Path();
        Path p6 = new Path();


        // One generator is shared by the dot scatter and the point relocations.
        this.random = new Random();

        int step = width / 4;
        int unit = width / 40;

        float center = height / 4 + height;
        float start = width / 2 + width;

        p1.moveTo(start + 32 * unit, center - (8 * step + 32 * unit));
        p1.lineTo(start - 8 * step + 32 * unit, center - 32 * unit);


        p2.moveTo(start + 32 * unit, center - (9 * step + 32 * unit));
        p2.lineTo(start - 9 * step + 32 * unit, center - 32 * unit);
        p3.moveTo(start + 32 * unit, center - (10 * step + 32 * unit));
        p3.lineTo(start - 10 * step + 32 * unit, center - 32 * unit);


        p4.moveTo(start + 32 * unit, center - (11 * step + 32 * unit));
        p4.lineTo(start - 11 * step + 32 * unit, center - 32 * unit);
        p5.moveTo(start + 32 * unit, center - (12 * step + 32 * unit));
        p5.lineTo(start - 12 * step + 32 * unit, center - 32 * unit);
        p6.moveTo(start + 32 * unit, center - (13 * step + 32 * unit));
        p6.lineTo(start - 13 * step + 32 * unit, center - 32 * unit);

    }

    private void setWallPaper19(final Canvas canvas) {
        // Example: width 1080 gives unit 27 and stepSize 13 by integer division, and 13 is the
        // peak every phase climbs to.
        final int unit = this.width / 40;
        final int stepSize = unit / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);


        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor(colors[2]));

        int i = 0;
        // Dots get new random positions on every draw, so they flicker; width 1080 gives 360 dots
        // of radius 5.
        final int pointSize = this.width / 200;
        while (i < (this.width / 3)) {
            canvas.drawCircle(this.random.nextInt(this.width), this.random.nextInt(this.height), pointSize, this.paint);
            i++;
        }

        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(unit / 2f);

        // Phase 1 climbs by one per draw up to stepSize, then falls back to 0, where the point
        // moves. With stepSize 13, that is a 26-draw cycle.
        if (!grow1) {
            phase1++;
            if (phase1 >= stepSize) {
                grow1 = true;
            }
        } else {
            phase1--;
            if (phase1 <= 0) {
                grow1 = false;
                orbit1X = random.nextInt(width);
                orbit1Y = random.nextInt(height);
            }
        }

        // The other points follow the same rule but fall to lower floors (-2, -5, -6, -8), so
        // their cycles are longer and drift apart.
        if (!grow2) {
            phase2++;
            if (phase2 >= stepSize) {
                grow2 = true;
            }
        } else {
            phase2--;
            if (phase2 <= -2) {
                grow2 = false;
                orbit2X = random.nextInt(width);
                orbit2Y = random.nextInt(height);
            }
        }

        if (!grow3) {
            phase3++;
            if (phase3 >= stepSize) {
                grow3 = true;
            }
        } else {
            phase3--;
            if (phase3 <= -5) {
                grow3 = false;
                orbit3X = random.nextInt(width);
                orbit3Y = random.nextInt(height);
            }
        }

        if (!grow4) {
            phase4++;
            if (phase4 >= stepSize) {
                grow4 = true;
            }
        } else {
            phase4--;
            if (phase4 <= -6) {
                grow4 = false;
                orbit4X = random.nextInt(width);
                orbit4Y = random.nextInt(height);
            }
        }

        if (!grow5) {
            phase5++;
            if (phase5 >= stepSize) {
                grow5 = true;
            }
        } else {
            phase5--;
            if (phase5 <= -8) {
                grow5 = false;
                orbit5X = random.nextInt(width);
                orbit5Y = random.nextInt(height);
            }
        }


        // The unit is passed in as drawGlowPoint's stepSize argument.
        drawGlowPoint(canvas, paint, orbit1X, orbit1Y, phase1, unit);
        drawGlowPoint(canvas, paint, orbit2X, orbit2Y, phase2, unit);
        drawGlowPoint(canvas, paint, orbit3X, orbit3Y, phase3, unit);
        drawGlowPoint(canvas, paint, orbit4X, orbit4Y, phase4, unit);
        drawGlowPoint(canvas, paint, orbit5X, orbit5Y, phase5, unit);
    }



    @Override
    public final void setColorAlpha(final int alpha) {
        // The glow entry sits 30 below the requested alpha and the dots use it as given. The core
        // stays a six-digit color, which Color.parseColor treats as opaque.
        colors = new String[]{"#" + LauncherUtils.alphaHex(alpha - 30) + colorSuffix,"#" + colorSuffix,"#" + LauncherUtils.alphaHex(alpha) + colorSuffix};
        invalidate();
    }

    @Override
    public final void release() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> l = new LinkedList<String[]>();
        l.add(new String[]{"#2687CEFA","#87CEFA","#7387CEFA"});
        l.add(new String[]{"#26FFCD02","#FFCD02","#73FFCD02"});
        l.add(new String[]{"#260BD318","#0BD318","#730BD318"});
        l.add(new String[]{"#26FF0000","#FF0000","#73FF0000"});
        l.add(new String[]{"#2601FDD7","#01FDD7","#7301FDD7"});
        l.add(new String[]{"#26FF2D55","#FF2D55","#73FF2D55"});
        l.add(new String[]{"#26C86EDF","#C86EDF","#73C86EDF"});
        l.add(new String[]{"#26808000","#808000","#73808000"});
        l.add(new String[]{"#26F0A30A","#F0A30A","#73F0A30A"});
        l.add(new String[]{"#26A04000","#A04000","#73A04000"});
        l.add(new String[]{"#26CCCCCC","#CCCCCC","#73CCCCCC"});
        l.add(new String[]{"#2676608A","#76608A","#7376608A"});
        l.add(new String[]{"#2687794E","#87794E","#7387794E"});
        l.add(new String[]{"#26D80073","#D80073","#73D80073"});
        l.add(new String[]{"#266D8764","#6D8764","#736D8764"});
        l.add(new String[]{"#26825A2C","#825A2C","#73825A2C"});
        l.add(new String[]{"#264d79ff","#4d79ff","#734d79ff"});
        l.add(new String[]{"#26ff6600","#ff6600","#73ff6600"});
        l.add(new String[]{"#266A00FF","#6A00FF","#736A00FF"});
        l.add(new String[]{"#261BA1E2","#1BA1E2","#731BA1E2"});
        return l;
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        setWallPaper19(canvas);
    }

    public final void drawGlowPoint(final Canvas canvas, final Paint paint, final int x, final int y, final int phase, final int stepSize) {
        int glowSize = phase + 2;
        // The reset clears the blur left by the previous call, so the core circle is drawn sharp.
        // It also clears anti-aliasing, which the next line turns back on.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(stepSize / 2f);
        paint.setColor(Color.parseColor(colors[1]));

        canvas.drawCircle(x,y, phase, paint);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(glowSize * 8);
        // A new filter object is created for each point on every draw.
        BlurMaskFilter blur = new BlurMaskFilter(30f, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(blur);
        canvas.drawLine(x - (glowSize), y, x + (glowSize), y, paint);
        canvas.drawLine(x, y - (glowSize), x, y + (glowSize), paint);
        paint.setStrokeWidth(stepSize / 3f);
    }
}
