/*
 * Builds one fixed path in the constructor: twenty-eight polyline branches, each begun by a moveTo
 * at the screen center and laid out on a grid of oneFragment steps, mirrored left to right and top
 * to bottom. onDraw fills the canvas black and strokes that path in colors[0]. Nothing changes the
 * path after the constructor, so the shape depends only on the constructor's screenWidth and
 * screenHeight. The color comes either from the accent suffix with a fixed two-digit prefix or
 * from getPossibleColorList. setColorAlpha swaps in a new single-entry array and calls invalidate.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import app.util.LauncherUtils;

import java.util.LinkedList;
import java.util.List;

public final class PatternView7 extends BaseColorView {
    public final Path path;
    public final Paint paint;
    /**
     * Always holds a single entry here; onDraw reads only index 0.
     */
    public String[] colors;
    public final String suffix;

    public PatternView7(Context context, int screenWidth, int screenHeight, int you, String suffix) {
        super(context);
        System.currentTimeMillis();
        this.suffix = suffix;
        // The result is "#25" followed by suffix. With a six-digit suffix, 25 is the alpha pair in
        // #AARRGGBB, matching getDefaultBrightness.
        if (you == -1 && suffix != null) {
            colors = new String[]{"#" + 25 + suffix};
        } else {
            List<String[]> colorList = getPossibleColorList();
            // An index out of range, or -1 with no suffix, falls back to the first palette entry.
            if (colorList != null && you >= 0 && you < colorList.size()) {
                colors = colorList.get(you);
            } else {
                colors = colorList.get(0);
            }
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        // screenWidth / 35 is integer division, done before the float conversion, so width 1080
        // gives 30 rather than 30.86, and each larger fragment is a whole multiple of it.
        float oneFragment = screenWidth / 35;
        float twoFragment = 2 * oneFragment;
        float threeFragment = 3 * oneFragment;
        float frenfragment = 4 * oneFragment;
        float fivefragment = 5 * oneFragment;
        float sixfragment = 6 * oneFragment;
        float sevefragment = 7 * oneFragment;
        float eightfragment = 8 * oneFragment;
        float ninefragment = 9 * oneFragment;
        float tenfragment = 10 * oneFragment;

        // Also integer division: an odd width such as 1081 gives a center of 540.
        float screenCenterWidth = screenWidth / 2;
        float screenCenterheight = screenHeight / 2;

        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The corner radius is a fixed 30 pixels, not scaled by oneFragment; at width 1080 it
        // equals exactly one fragment.
        paint.setPathEffect(new CornerPathEffect(30));

        // Branches radiating from the screen center
        path.moveTo(screenCenterWidth, screenCenterheight);
        // Points below are written (a, b), meaning screenCenterWidth + a·oneFragment,
        // screenCenterheight + b·oneFragment; canvas y grows downward, so negative b lies above
        // the center. This branch goes straight up to (0, −20), then steps through (4, −24), (4,
        // −29) and (7, −32) to (7, −38). On a 1080×1920 screen its tip is at y = 960 − 38·30 =
        // −180, above the top edge.
        path.lineTo(screenCenterWidth, screenCenterheight - 2 * tenfragment);
        path.lineTo(screenCenterWidth + frenfragment, (screenCenterheight - 2 * tenfragment) - frenfragment);
        path.lineTo(screenCenterWidth + frenfragment, (screenCenterheight - 2 * tenfragment) - ninefragment);
        path.lineTo(screenCenterWidth + sevefragment, (screenCenterheight - 3 * tenfragment) - twoFragment);
        path.lineTo(screenCenterWidth + sevefragment, (screenCenterheight - 3 * tenfragment) - eightfragment);
        // Each moveTo back to the center starts a new contour, so a branch can retrace a trunk
        // that was already drawn. This one mirrors the previous branch in x and ends at (−7, −38).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth, screenCenterheight - 2 * tenfragment);
        path.lineTo(screenCenterWidth - frenfragment, (screenCenterheight - 2 * tenfragment) - frenfragment);
        path.lineTo(screenCenterWidth - frenfragment, (screenCenterheight - 2 * tenfragment) - ninefragment);
        path.lineTo(screenCenterWidth - sevefragment, (screenCenterheight - 3 * tenfragment) - twoFragment);
        path.lineTo(screenCenterWidth - sevefragment, (screenCenterheight - 3 * tenfragment) - eightfragment);

        // Right arm to (7, 0), bending down to (12, 4) and out to (18, 4). At width 1080, 18 units
        // is 540 px, so the arm reaches x = 1080, the right edge.
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth + sevefragment, screenCenterheight);
        path.lineTo(screenCenterWidth + tenfragment + twoFragment, screenCenterheight + frenfragment);
        path.lineTo(screenCenterWidth + tenfragment + eightfragment, screenCenterheight + frenfragment);


        // The same arm bent upward instead, ending at (18, −4).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth + sevefragment, screenCenterheight);
        path.lineTo(screenCenterWidth + tenfragment + twoFragment, screenCenterheight - frenfragment);
        path.lineTo(screenCenterWidth + tenfragment + eightfragment, screenCenterheight - frenfragment);

        // Diagonal to (−8, −8), then left along b = −8 to (−12, −8), a step to (−14, −10), and out
        // to (−18, −10).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight - eightfragment);
        path.lineTo(screenCenterWidth - tenfragment - twoFragment, screenCenterheight - eightfragment);
        path.lineTo(screenCenterWidth - tenfragment - frenfragment, screenCenterheight - tenfragment);
        path.lineTo(screenCenterWidth - tenfragment - eightfragment, screenCenterheight - tenfragment);

        // Shares the (−8, −8) diagonal, then climbs through (−8, −14), (−12, −18) and (−12, −22),
        // and staircases through (−14, −24) and (−16, −24) to (−18, −26).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight - eightfragment);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight - tenfragment - frenfragment);
        path.lineTo(screenCenterWidth - tenfragment - twoFragment, screenCenterheight - tenfragment - eightfragment);
        path.lineTo(screenCenterWidth - tenfragment - twoFragment, screenCenterheight - 2 * tenfragment - twoFragment);
        path.lineTo(screenCenterWidth - tenfragment - frenfragment, screenCenterheight - 2 * tenfragment - frenfragment);
        path.lineTo(screenCenterWidth - tenfragment - sixfragment, screenCenterheight - 2 * tenfragment - frenfragment);
        path.lineTo(screenCenterWidth - tenfragment - eightfragment, screenCenterheight - 2 * tenfragment - sixfragment);

        // Shares its first three points with the branch above, then turns back down from (−12,
        // −18) to (−14, −16) and (−16, −16), ending at (−18, −18).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight - eightfragment);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight - tenfragment - frenfragment);
        path.lineTo(screenCenterWidth - tenfragment - twoFragment, screenCenterheight - tenfragment - eightfragment);
        path.lineTo(screenCenterWidth - tenfragment - frenfragment, screenCenterheight - tenfragment - sixfragment);
        path.lineTo(screenCenterWidth - tenfragment - sixfragment, screenCenterheight - tenfragment - sixfragment);
        path.lineTo(screenCenterWidth - tenfragment - eightfragment, screenCenterheight - tenfragment - eightfragment);

        // Trunk up to (0, −8), then a zigzag to the left through (−4, −12), (−4, −16), (−8, −20),
        // (−8, −25) and (−13, −30), ending at (−14, −34).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth, screenCenterheight - eightfragment);
        path.lineTo(screenCenterWidth - frenfragment, screenCenterheight - tenfragment - twoFragment);
        path.lineTo(screenCenterWidth - frenfragment, screenCenterheight - tenfragment - sixfragment);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight - 2 * tenfragment);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight - 2 * tenfragment - fivefragment);
        path.lineTo(screenCenterWidth - tenfragment - threeFragment, screenCenterheight - 3 * tenfragment);
        path.lineTo(screenCenterWidth - tenfragment - frenfragment, screenCenterheight - 3 * tenfragment - frenfragment);
        new PathMeasure(path, false).getLength();
        // The same zigzag as the previous branch up to (−13, −30), then a flatter last step to
        // (−18, −31).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth, screenCenterheight - eightfragment);
        path.lineTo(screenCenterWidth - frenfragment, screenCenterheight - tenfragment - twoFragment);
        path.lineTo(screenCenterWidth - frenfragment, screenCenterheight - tenfragment - sixfragment);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight - 2 * tenfragment);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight - 2 * tenfragment - fivefragment);
        path.lineTo(screenCenterWidth - tenfragment - threeFragment, screenCenterheight - 3 * tenfragment);
        path.lineTo(screenCenterWidth - tenfragment - eightfragment, screenCenterheight - 3 * tenfragment - oneFragment);


        // Mirror in x of the zigzag with the (−14, −34) tip, ending at (14, −34).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth, screenCenterheight - eightfragment);
        path.lineTo(screenCenterWidth + frenfragment, screenCenterheight - tenfragment - twoFragment);
        path.lineTo(screenCenterWidth + frenfragment, screenCenterheight - tenfragment - sixfragment);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight - 2 * tenfragment);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight - 2 * tenfragment - fivefragment);
        path.lineTo(screenCenterWidth + tenfragment + threeFragment, screenCenterheight - 3 * tenfragment);
        path.lineTo(screenCenterWidth + tenfragment + frenfragment, screenCenterheight - 3 * tenfragment - frenfragment);


        // Mirror in x of the (−18, −31) variant, ending at (18, −31).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth, screenCenterheight - eightfragment);
        path.lineTo(screenCenterWidth + frenfragment, screenCenterheight - tenfragment - twoFragment);
        path.lineTo(screenCenterWidth + frenfragment, screenCenterheight - tenfragment - sixfragment);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight - 2 * tenfragment);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight - 2 * tenfragment - fivefragment);
        path.lineTo(screenCenterWidth + tenfragment + threeFragment, screenCenterheight - 3 * tenfragment);
        path.lineTo(screenCenterWidth + tenfragment + eightfragment, screenCenterheight - 3 * tenfragment - oneFragment);

        // The lower zigzags start here: the upper-left zigzag mirrored in y, down to (0, 8) and
        // out to (−14, 34).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth, screenCenterheight + eightfragment);
        path.lineTo(screenCenterWidth - frenfragment, screenCenterheight + tenfragment + twoFragment);
        path.lineTo(screenCenterWidth - frenfragment, screenCenterheight + tenfragment + sixfragment);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight + 2 * tenfragment);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight + 2 * tenfragment + fivefragment);
        path.lineTo(screenCenterWidth - tenfragment - threeFragment, screenCenterheight + 3 * tenfragment);
        path.lineTo(screenCenterWidth - tenfragment - frenfragment, screenCenterheight + 3 * tenfragment + frenfragment);

        // Downward zigzag with the flat final step, ending at (−18, 31).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth, screenCenterheight + eightfragment);
        path.lineTo(screenCenterWidth - frenfragment, screenCenterheight + tenfragment + twoFragment);
        path.lineTo(screenCenterWidth - frenfragment, screenCenterheight + tenfragment + sixfragment);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight + 2 * tenfragment);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight + 2 * tenfragment + fivefragment);
        path.lineTo(screenCenterWidth - tenfragment - threeFragment, screenCenterheight + 3 * tenfragment);
        path.lineTo(screenCenterWidth - tenfragment - eightfragment, screenCenterheight + 3 * tenfragment + oneFragment);

        // Lower-right zigzag, ending at (14, 34).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth, screenCenterheight + eightfragment);
        path.lineTo(screenCenterWidth + frenfragment, screenCenterheight + tenfragment + twoFragment);
        path.lineTo(screenCenterWidth + frenfragment, screenCenterheight + tenfragment + sixfragment);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight + 2 * tenfragment);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight + 2 * tenfragment + fivefragment);
        path.lineTo(screenCenterWidth + tenfragment + threeFragment, screenCenterheight + 3 * tenfragment);
        path.lineTo(screenCenterWidth + tenfragment + frenfragment, screenCenterheight + 3 * tenfragment + frenfragment);

        // Lower-right flat-step variant, ending at (18, 31).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth, screenCenterheight + eightfragment);
        path.lineTo(screenCenterWidth + frenfragment, screenCenterheight + tenfragment + twoFragment);
        path.lineTo(screenCenterWidth + frenfragment, screenCenterheight + tenfragment + sixfragment);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight + 2 * tenfragment);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight + 2 * tenfragment + fivefragment);
        path.lineTo(screenCenterWidth + tenfragment + threeFragment, screenCenterheight + 3 * tenfragment);
        path.lineTo(screenCenterWidth + tenfragment + eightfragment, screenCenterheight + 3 * tenfragment + oneFragment);


        // Right-hand copy of the (−18, −10) branch: diagonal to (8, −8), then (12, −8), (14, −10)
        // and (18, −10).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight - eightfragment);
        path.lineTo(screenCenterWidth + tenfragment + twoFragment, screenCenterheight - eightfragment);
        path.lineTo(screenCenterWidth + tenfragment + frenfragment, screenCenterheight - tenfragment);
        path.lineTo(screenCenterWidth + tenfragment + eightfragment, screenCenterheight - tenfragment);

        // Right-hand copy of the staircase, ending at (18, −26).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight - eightfragment);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight - tenfragment - frenfragment);
        path.lineTo(screenCenterWidth + tenfragment + twoFragment, screenCenterheight - tenfragment - eightfragment);
        path.lineTo(screenCenterWidth + tenfragment + twoFragment, screenCenterheight - 2 * tenfragment - twoFragment);
        path.lineTo(screenCenterWidth + tenfragment + frenfragment, screenCenterheight - 2 * tenfragment - frenfragment);
        path.lineTo(screenCenterWidth + tenfragment + sixfragment, screenCenterheight - 2 * tenfragment - frenfragment);
        path.lineTo(screenCenterWidth + tenfragment + eightfragment, screenCenterheight - 2 * tenfragment - sixfragment);

        // Right-hand copy of the hook that turns back down, ending at (18, −18).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight - eightfragment);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight - tenfragment - frenfragment);
        path.lineTo(screenCenterWidth + tenfragment + twoFragment, screenCenterheight - tenfragment - eightfragment);
        path.lineTo(screenCenterWidth + tenfragment + frenfragment, screenCenterheight - tenfragment - sixfragment);
        path.lineTo(screenCenterWidth + tenfragment + sixfragment, screenCenterheight - tenfragment - sixfragment);
        path.lineTo(screenCenterWidth + tenfragment + eightfragment, screenCenterheight - tenfragment - eightfragment);

        // Lower-left copies of the three diagonal branches, with the sign of b flipped; this one
        // ends at (−18, 10).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight + eightfragment);
        path.lineTo(screenCenterWidth - tenfragment - twoFragment, screenCenterheight + eightfragment);
        path.lineTo(screenCenterWidth - tenfragment - frenfragment, screenCenterheight + tenfragment);
        path.lineTo(screenCenterWidth - tenfragment - eightfragment, screenCenterheight + tenfragment);

        // Staircase down from (−12, 22) through (−14, 24) and (−16, 24), ending at (−18, 26).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight + eightfragment);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight + tenfragment + frenfragment);
        path.lineTo(screenCenterWidth - tenfragment - twoFragment, screenCenterheight + tenfragment + eightfragment);
        path.lineTo(screenCenterWidth - tenfragment - twoFragment, screenCenterheight + 2 * tenfragment + twoFragment);
        path.lineTo(screenCenterWidth - tenfragment - frenfragment, screenCenterheight + 2 * tenfragment + frenfragment);
        path.lineTo(screenCenterWidth - tenfragment - sixfragment, screenCenterheight + 2 * tenfragment + frenfragment);
        path.lineTo(screenCenterWidth - tenfragment - eightfragment, screenCenterheight + 2 * tenfragment + sixfragment);

        // Hook ending at (−18, 18).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight + eightfragment);
        path.lineTo(screenCenterWidth - eightfragment, screenCenterheight + tenfragment + frenfragment);
        path.lineTo(screenCenterWidth - tenfragment - twoFragment, screenCenterheight + tenfragment + eightfragment);
        path.lineTo(screenCenterWidth - tenfragment - frenfragment, screenCenterheight + tenfragment + sixfragment);
        path.lineTo(screenCenterWidth - tenfragment - sixfragment, screenCenterheight + tenfragment + sixfragment);
        path.lineTo(screenCenterWidth - tenfragment - eightfragment, screenCenterheight + tenfragment + eightfragment);

        // Lower-right copies of the same three branches; this one ends at (18, 10).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight + eightfragment);
        path.lineTo(screenCenterWidth + tenfragment + twoFragment, screenCenterheight + eightfragment);
        path.lineTo(screenCenterWidth + tenfragment + frenfragment, screenCenterheight + tenfragment);
        path.lineTo(screenCenterWidth + tenfragment + eightfragment, screenCenterheight + tenfragment);

        // Staircase ending at (18, 26).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight + eightfragment);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight + tenfragment + frenfragment);
        path.lineTo(screenCenterWidth + tenfragment + twoFragment, screenCenterheight + tenfragment + eightfragment);
        path.lineTo(screenCenterWidth + tenfragment + twoFragment, screenCenterheight + 2 * tenfragment + twoFragment);
        path.lineTo(screenCenterWidth + tenfragment + frenfragment, screenCenterheight + 2 * tenfragment + frenfragment);
        path.lineTo(screenCenterWidth + tenfragment + sixfragment, screenCenterheight + 2 * tenfragment + frenfragment);
        path.lineTo(screenCenterWidth + tenfragment + eightfragment, screenCenterheight + 2 * tenfragment + sixfragment);

        // Hook ending at (18, 18).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight + eightfragment);
        path.lineTo(screenCenterWidth + eightfragment, screenCenterheight + tenfragment + frenfragment);
        path.lineTo(screenCenterWidth + tenfragment + twoFragment, screenCenterheight + tenfragment + eightfragment);
        path.lineTo(screenCenterWidth + tenfragment + frenfragment, screenCenterheight + tenfragment + sixfragment);
        path.lineTo(screenCenterWidth + tenfragment + sixfragment, screenCenterheight + tenfragment + sixfragment);
        path.lineTo(screenCenterWidth + tenfragment + eightfragment, screenCenterheight + tenfragment + eightfragment);

        // Left arm mirroring the right one: (−7, 0), then down to (−12, 4) and out to (−18, 4),
        // which is x = 0 at width 1080.
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth - sevefragment, screenCenterheight);
        path.lineTo(screenCenterWidth - tenfragment - twoFragment, screenCenterheight + frenfragment);
        path.lineTo(screenCenterWidth - tenfragment - eightfragment, screenCenterheight + frenfragment);

        // Left arm bending up, ending at (−18, −4).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth - sevefragment, screenCenterheight);
        path.lineTo(screenCenterWidth - tenfragment - twoFragment, screenCenterheight - frenfragment);
        path.lineTo(screenCenterWidth - tenfragment - eightfragment, screenCenterheight - frenfragment);

        // Straight down to (0, 20) and out to (7, 38). On a 1920-high screen the tip is at y = 960
        // + 1140 = 2100, below the bottom edge.
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth, screenCenterheight + 2 * tenfragment);
        path.lineTo(screenCenterWidth + frenfragment, screenCenterheight + 2 * tenfragment + frenfragment);
        path.lineTo(screenCenterWidth + frenfragment, screenCenterheight + 2 * tenfragment + ninefragment);
        path.lineTo(screenCenterWidth + sevefragment, screenCenterheight + 3 * tenfragment + twoFragment);
        path.lineTo(screenCenterWidth + sevefragment, screenCenterheight + 3 * tenfragment + eightfragment);

        // Mirror of the previous branch, ending at (−7, 38).
        path.moveTo(screenCenterWidth, screenCenterheight);
        path.lineTo(screenCenterWidth, screenCenterheight + 2 * tenfragment);
        path.lineTo(screenCenterWidth - frenfragment, screenCenterheight + 2 * tenfragment + frenfragment);
        path.lineTo(screenCenterWidth - frenfragment, screenCenterheight + 2 * tenfragment + ninefragment);
        path.lineTo(screenCenterWidth - sevefragment, screenCenterheight + 3 * tenfragment + twoFragment);
        path.lineTo(screenCenterWidth - sevefragment, screenCenterheight + 3 * tenfragment + eightfragment);
    }

    @Override
    public final void setColorAlpha(int progress) {
        // Replaces the whole array with one entry: the LauncherUtils.alphaHex result for progress,
        // followed by suffix. invalidate then has onDraw repaint the unchanged path in the new
        // color.
        colors = new String[]{"#" + LauncherUtils.alphaHex(progress) + suffix};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty single-color palettes that all share the same leading pair; each call builds a
        // new list.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    @Override
    public final void release() {}

    @Override
    public int getDefaultBrightness() {
        // 25 matches the two digits the constructor puts in front of suffix when you is -1.
        return 25;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The color is read again on each draw because setColorAlpha may have replaced colors
        // since construction.
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
    }

}
