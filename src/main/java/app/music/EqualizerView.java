/*
 * Draws an animated equalizer: a row of vertical bars whose tops depend on five random heights,
 * plus a highlight path, all in the theme color. start() begins a Handler loop that rerolls the
 * heights and invalidates the view every 300 ms. Detaching sets stopped, which ends the loop at
 * its next tick, and reattaching restarts it if start() was called earlier. Size-based measures
 * are computed on the first draw that sees a nonzero width and height.
 */
package app.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.RelativeLayout;

import com.alvaria.striplauncher4.Launcher;
import com.alvaria.striplauncher4.customkeyboard.GeometryHelper;

import java.util.Random;

import targets.LabelTarget;
import app.util.ColorStrings;
import app.util.PathSteps;

public final class EqualizerView extends RelativeLayout implements LabelTarget {

    /**
     * Both stay 0 until onDraw sees a laid-out size; the measures below are derived from them at
     * that point.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * barUnit is width/80 and spaces the bars horizontally; barScale is height/25 and multiplies
     * the random heights.
     */
    public int barUnit;
    public int barScale;
    public int thirdLine;
    public int halfLine;
    public int fifthLine;
    public int tenthLine;
    public int quarterLine;
    public String color;
    public Paint barPaint;
    public Paint highlightPaint;
    public Random random;
    /**
     * Random offsets in barScale units; their exclusive upper bounds are 15, 10, 7, 5 and 20.
     */
    public int heightA;
    public int heightB;
    public int heightC;
    public int heightD;
    public int heightE;
    public Runnable animator;
    public Handler handler;
    /**
     * stopped ends the animation loop; shouldResume records that start() was called, so
     * onAttachedToWindow knows to restart.
     */
    public boolean stopped = false;
    public boolean shouldResume;
    public Path arcPath;

    public EqualizerView(Context context, String color) {
        super(context);
        this.color = color;
        this.barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPath = new Path();
        // barUnit is still 0 here, so both stroke widths are set again in onDraw once the size is
        // known.
        barPaint.setStrokeWidth(barUnit / 2.0F);
        barPaint.setStyle(Paint.Style.STROKE);
        random = new Random();
        heightA = random.nextInt(15);
        heightB = random.nextInt(10);
        heightC = random.nextInt(7);
        heightD = random.nextInt(5);
        heightE = random.nextInt(20);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStrokeWidth(barUnit * 2);
        highlightPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Measures are computed once; if the view is not laid out yet they stay 0, nothing is
        // drawn and the next draw retries.
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            barUnit = viewWidth / 80;
            barScale = viewHeight / 25;
            if (viewWidth == 0 || viewHeight == 0) {
                return;
            }
            thirdLine = viewHeight / 3;
            halfLine = viewHeight / 2;
            fifthLine = viewHeight / 5;
            tenthLine = viewHeight / 10;
            quarterLine = viewHeight / 4;
            barPaint.setStrokeWidth(barUnit / 2.0F);
            highlightPaint.setStrokeWidth(barUnit * 2);
        }
        // A non-null theme color replaces the color field on every draw, so a color given to
        // setColor shows only while the theme color is null.
        if(Launcher.instance.getThemeColor() != null) {
            color = Launcher.instance.getThemeColor();
        }
        ColorStrings.paintColor(new StringBuilder("#"), color, barPaint);
        ColorStrings.paintColor(new StringBuilder("#"), color, highlightPaint);
        // one bar every four units
        int leftSpace = 0;
        // Every bar runs up from y = viewHeight - barUnit. Example: width 800 and height 500 give
        // barUnit 10 and barScale 20, so the first bar sits at x 30 with its top at 166 +
        // heightD*20, between 166 and 246.
        int scale = 3;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), thirdLine + heightD * barScale, barPaint);
        // x runs barUnit*3, *7, *11 and so on, across 22 bars in all.
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), halfLine + heightC * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), fifthLine + heightA * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), tenthLine + heightA * barScale, barPaint);
        scale = scale + 4;
        // Tops measured up from the bottom make a bar taller as its random value grows, while tops
        // measured down from a fraction line make it shorter.
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), viewHeight - tenthLine - heightA * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), viewHeight - fifthLine - heightA * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), viewHeight - halfLine - heightB * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), thirdLine + heightB * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), quarterLine + heightE * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), halfLine + heightE * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), tenthLine + heightE * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), fifthLine + heightE * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), halfLine + heightD * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), thirdLine - heightB * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), viewHeight - tenthLine - heightD * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), viewHeight - fifthLine - heightE * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), viewHeight - quarterLine + heightC * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), viewHeight - thirdLine + heightC * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), thirdLine + heightD * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), quarterLine - heightD * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), halfLine + heightD * barScale, barPaint);
        scale = scale + 4;
        canvas.drawLine(barUnit * (scale + leftSpace), viewHeight - barUnit, barUnit * (scale + leftSpace), viewHeight - fifthLine - heightE * barScale, barPaint);
        // arcPath is extended by the two helper calls using the bar unit, 4 and the view height,
        // then drawn with the wider highlight stroke.
        GeometryHelper.moveToOffset(barUnit * 3, (float) 4, viewHeight, arcPath, (float) (barUnit * 3) / 2);
        PathSteps.lineToMinusOver(barUnit * 3, (float) 4, viewHeight, arcPath, (barUnit * 88) + ((float) barUnit / (float) 2));
        canvas.drawPath(arcPath, highlightPaint);
    }

    @Override
    public void setColor(String color) {
        this.color = color;
        this.invalidate();
    }

    @Override
    public void setTypeface(Typeface font) {

    }

    @Override
    public void refresh() {

    }

    /**
     * Clears stopped and sets shouldResume before scheduling, so a later reattach also resumes the
     * loop.
     */
    public void start() {
        stopped = false;
        shouldResume = true;
        scheduleUpdates();
    }

    public void scheduleUpdates() {
        super.onAttachedToWindow();
        // Removes the runnable queued on the previous handler, so calling start() again does not
        // leave two loops posting frames.
        if (handler != null) {
            handler.removeCallbacks(animator);
        }
        handler = new Handler();
        animator = new Runnable() {
            @Override
            public void run() {
                // Once stopped, the runnable neither redraws nor reposts itself, which ends the
                // loop.
                if (stopped) {
                    return;
                }
                heightA = random.nextInt(15);
                heightB = random.nextInt(10);
                heightC = random.nextInt(7);
                heightD = random.nextInt(5);
                heightE = random.nextInt(20);
                invalidate();
                long drawTime = SystemClock.uptimeMillis();
                // next frame on the next 300 ms boundary
                long nextDrawTime = drawTime - drawTime % 300L + 300L;
                // Example: at uptime 1234 ms, 1234 % 300 is 34, so the next frame is posted for
                // 1500.
                handler.postAtTime(animator, nextDrawTime);
            }
        };
        // The first frame runs at once on the calling thread rather than waiting for a boundary.
        animator.run();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        stopped = false;
        // Restarts only if start() was called at some point; nothing here clears shouldResume.
        if (shouldResume) {
            scheduleUpdates();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only sets the flag: an already posted frame still runs once, sees stopped and returns
        // without redrawing.
        stopped = true;
    }

}
