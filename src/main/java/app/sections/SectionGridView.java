/*
 * Draws one section of the app list as a single view: the section letter in a left margin, then
 * the section's apps in rows of four cells. Each cell shows an icon framed by drawPolygon, an
 * optional notification badge and an ellipsized label. The constructor fixes the cell geometry
 * from the view width, setApps takes a section map and sizes the layout from its row count, and
 * onDraw walks the apps row by row with the same geometry. The touch listener records the
 * touch-down point, indexAt turns it into a cell index, and appAt turns that into the app to
 * launch on a tap or to show options for on a long press.
 */
package app.sections;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.alvaria.striplauncher4.Launcher;

import allapps.AppOptionsPopup;
import allapps.GestureTouchListener;

import app.dialer.StarShapeView;

import model.AppNode;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.util.AppSetup;
import app.util.IconInfo;
import app.util.LauncherState;
import app.util.LauncherUtils;

public final class SectionGridView extends StarShapeView {
    /**
     * A horizontal gap of 5 dp kept free when labels are ellipsized to a cell's width.
     */
    public static final int gutter = LauncherUtils.dpToPixels(5.0f);
    public int cellWidth;
    public int columns;
    public float downX;
    public float downY;
    public Drawable icon;
    public int iconInset;
    public int iconSize;
    public SectionClickListener listener;
    public int rowHeight;
    /**
     * Set by a long press and cleared on touch-down; it is passed to isClickWithinSlop on
     * touch-up.
     */
    public boolean scrollMotion;
    public String sectionLetter;
    public int sectionRows;
    public int topOffset;
    public int width;
    public List<AppNode> apps = null;
    public RectF bounds;
    public TextPaint titlePaint;
    public TextPaint labelPaint;
    public TextPaint badgePaint;
    public int leftMargin;
    public Paint borderPaint;

    public interface SectionClickListener {
    }

    public SectionGridView(Context context, int width) {
        super(context);
        this.columns = 4;
        setWillNotDraw(false);
        this.width = width;
        Paint paint = new Paint(1);
        this.borderPaint = paint;
        paint.setStrokeWidth(2.0f);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(-1);
        TextPaint textPaint = new TextPaint(1);
        this.titlePaint = textPaint;
        textPaint.setColor(-1);
        // The title size is the launcher's font size setting plus 18 dp.
        applyTextSize(this.titlePaint, 18);
        this.titlePaint.setTypeface(Launcher.instance.getTypeface());
        this.titlePaint.setTextAlign(Paint.Align.CENTER);
        TextPaint textPaint2 = new TextPaint(1);
        this.labelPaint = textPaint2;
        int applyDimension = (int) TypedValue.applyDimension(1, 11.0f, getResources().getDisplayMetrics());
        this.labelPaint.setColor(-1);
        this.labelPaint.setTextSize(applyDimension);
        this.labelPaint.setTypeface(Launcher.instance.getTypeface());
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        TextPaint textPaint3 = new TextPaint(1);
        this.badgePaint = textPaint3;
        int applyDimension2 = (int) TypedValue.applyDimension(1, 10.0f, getResources().getDisplayMetrics());
        this.badgePaint.setColor(-1);
        this.badgePaint.setTextSize(applyDimension2);
        this.badgePaint.setTextAlign(Paint.Align.CENTER);
        this.bounds = new RectF();
        int i = this.width;
        // Example: a width of 1000 gives a margin of 100, cells 225 wide, an icon inset of 78 and
        // an icon size of 147 (integer division truncates), a top offset of 26, and rows 26 + 147
        // + 95 = 268 high.
        int i2 = (i * 10) / 100;
        this.leftMargin = i2;
        int i3 = (i - i2) / this.columns;
        this.cellWidth = i3;
        int i4 = (i3 * 35) / 100;
        this.iconInset = i4;
        int i5 = i3 - i4;
        this.iconSize = i5;
        int i6 = (i5 * 18) / 100;
        this.topOffset = i6;
        int i7 = i6 + i5;
        this.rowHeight = i7 + ((i5 * 65) / 100);
        // The inherited ratio becomes a pixel amount; onDraw shrinks the icon by it and shifts the
        // icon by half of it, keeping the icon inside the drawn frame.
        this.radiusRatio *= i5;
        setOnTouchListener(new GestureTouchListener(context) {
            @Override // allapps.GestureTouchListener
            public final void preProcessTouch(MotionEvent event) {
                int action = event.getAction();
                // Only touch-down (action 0) and touch-up (action 1) are handled. Down stores the
                // point and clears scrollMotion; up launches the app under the stored down point
                // when the slop check passes.
                if (action != 0) {
                    if (action != 1) {
                        return;
                    }
                    float x = event.getX();
                    float y = event.getY();
                    SectionGridView sectionGridView = SectionGridView.this;
                    if (LauncherUtils.isClickWithinSlop(sectionGridView.downX, x, sectionGridView.downY, y, sectionGridView.scrollMotion, false)) {
                        SectionGridView sectionGridView2 = SectionGridView.this;
                        AppNode appAt = appAt(sectionGridView2, indexAt(sectionGridView2));
                        if (appAt != null) {
                            // The listener must have been set to a DefaultSectionClickListener: a
                            // null listener throws NullPointerException and any other type throws
                            // ClassCastException, so nothing launches.
                            Objects.requireNonNull((SectionAdapter.SectionHolder.DefaultSectionClickListener) SectionGridView.this.listener);
                            IconInfo iconInfo = new IconInfo();
                            iconInfo.component = appAt.label;
                            iconInfo.drawable = appAt.packageName;
                            iconInfo.title = appAt.className;
                            iconInfo.enabled = false;
                            LauncherUtils.launchAppWithLockCheck(iconInfo, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                SectionGridView.this.downX = event.getX();
                SectionGridView.this.downY = event.getY();
                SectionGridView.this.scrollMotion = false;
            }

            @Override // allapps.GestureTouchListener
            public final void onLongPressAction() {
                // Marks the gesture as a scroll, handing that state to the slop check on the
                // following touch-up.
                SectionGridView.this.scrollMotion = true;
                SectionGridView sectionGridView = SectionGridView.this;
                AppNode appAt = appAt(sectionGridView, indexAt(sectionGridView));
                if (appAt != null) {
                    Objects.requireNonNull((SectionAdapter.SectionHolder.DefaultSectionClickListener) SectionGridView.this.listener);
                    LauncherUtils.hideKeyboard();
                    LauncherUtils.showPage(new AppOptionsPopup().buildAppOptions(appAt.label, appAt.packageName, appAt.className), "APP_LIST_DIALOG");
                }
            }
        });
    }

    // Index of the cell under the last touch-down point, or -1 when none is hit.
    public static int indexAt(SectionGridView sectionGridView) {
        // Walks the cells in the order onDraw places apps, counting every cell including empty
        // ones, and returns the first cell whose open interior holds the down point; points on a
        // border hit nothing. Example with the widths above: columns start at 100, 325, 550 and
        // 775, so a down point at (400, 300) falls in row 1, column 1, giving index 5.
        int i = 0;
        for (int i2 = 0; i2 < sectionGridView.rowHeight * sectionGridView.sectionRows; i2 += sectionGridView.rowHeight) {
            for (int i3 = sectionGridView.leftMargin; i3 < sectionGridView.columns * sectionGridView.cellWidth; i3 += sectionGridView.cellWidth) {
                float x = sectionGridView.downX;
                if (x > i3 && x < i3 + sectionGridView.cellWidth) {
                    float y = sectionGridView.downY;
                    if (y > i2 && y < sectionGridView.rowHeight + i2) {
                        return i;
                    }
                }
                i++;
            }
        }
        return -1;
    }

    // App at the given index, or null when the index is out of range.
    public static AppNode appAt(SectionGridView sectionGridView, int i) {
        Objects.requireNonNull(sectionGridView);
        // Because indexAt counts empty cells, an index past the last app in the final row yields
        // null here; apps must already be set.
        if (i < 0 || i >= sectionGridView.apps.size()) {
            return null;
        }
        return sectionGridView.apps.get(i);
    }

    public final void applyTextSize(TextPaint textPaint, int i) {
        // Sets the size to the launcher font size plus the offset, converted from dp to pixels and
        // truncated to an int.
        textPaint.setTextSize((int) TypedValue.applyDimension(1, Launcher.instance.getFontSize() + i, getResources().getDisplayMetrics()));
    }

    public void setApps(HashMap<String, Object> apps) {
        this.apps = (List) apps.get("SECTION_LIST");
        this.sectionLetter = (String) apps.get("SECTION_ALPHABET");
        // Rows are the ceiling of apps / columns: 9 apps in 4 columns need 3 rows, and an empty
        // list gives 0 rows and a zero height.
        if (this.apps.size() % this.columns == 0) {
            this.sectionRows = this.apps.size() / this.columns;
        } else {
            this.sectionRows = (this.apps.size() / this.columns) + 1;
        }
        // Layout params must already exist, as onCreateViewHolder sets them.
        getLayoutParams().width = this.width;
        getLayoutParams().height = this.sectionRows * this.rowHeight;
    }

    /**
     * This overload takes a SectionClickListener, so it only stores the listener for the touch
     * code and registers no View click listener.
     */
    public void setOnClickListener(SectionClickListener listener) {
        this.listener = listener;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The typeface and sizes are reapplied on every draw, so font setting changes show after a
        // redraw such as updateVisibleRange.
        this.titlePaint.setTypeface(Launcher.instance.getTypeface());
        applyTextSize(this.titlePaint, 18);
        this.labelPaint.setTypeface(Launcher.instance.getTypeface());
        applyTextSize(this.labelPaint, 11);
        this.bounds.set(0.0f, 0.0f, this.leftMargin, getHeight());
        // The letter is centred in the left margin, with its text vertically centred on the first
        // row's icon centre at topOffset + iconSize / 2.
        canvas.drawText(this.sectionLetter, this.leftMargin / 2, ((((this.titlePaint.descent() - this.titlePaint.ascent()) / 2.0f) + (this.topOffset + (this.iconSize / 2))) - this.titlePaint.descent()) - 0, this.titlePaint);
        // i counts apps across all rows. The inner loop stops after the row's fourth cell or when
        // the apps run out, and the outer loop then breaks.
        int i = 0;
        for (int i2 = 0; i2 < this.rowHeight * this.sectionRows; i2 += this.rowHeight) {
            int i3 = this.leftMargin;
            while (i3 < this.cellWidth * this.columns && i < this.apps.size()) {
                int i4 = this.cellWidth;
                int i5 = i3;
                this.bounds.set(i3, i2, i3 + i4, this.rowHeight + i2);
                AppNode appNode = this.apps.get(i);
                RectF rectF = this.bounds;
                int i6 = this.iconInset;
                // bounds is narrowed from the cell to the icon square, inset by half of iconInset
                // on the left and by topOffset from the row top; the frame and the badge both use
                // it.
                rectF.set((i6 / 2) + i5, this.topOffset + i2, i5 + (i6 / 2) + this.iconSize, this.topOffset + i2 + this.iconSize);
                drawPolygon(canvas, this.borderPaint, this.bounds);
                Drawable d = AppSetup.getAppListManager().getCachedIcon(appNode.packageName, appNode.className);
                this.icon = d;
                canvas.save();
                if (d != null) {
                    int i7 = this.iconInset;
                    canvas.translate((i5 + (i7 / 2)) + (this.radiusRatio / 2.0f), (this.radiusRatio / 2.0f) + (i2 + this.topOffset));
                    Drawable drawable = this.icon;
                    int i8 = this.iconSize;
                    float f = this.radiusRatio;
                    drawable.setBounds(0, 0, (int) (i8 - f), (int) (i8 - f));
                    this.icon.draw(canvas);
                    canvas.restore();
                }
                // The badge count comes from LauncherState.labelIndex by package name and
                // overwrites sortOrder on every draw; a missing package or map gives 0 and no
                // badge.
                if (appNode.packageName != null && LauncherState.labelIndex != null && LauncherState.labelIndex.get(appNode.packageName) != null) {
                    appNode.sortOrder = LauncherState.labelIndex.get(appNode.packageName).intValue();
                } else {
                    appNode.sortOrder = 0;
                }
                if (appNode.sortOrder > 0) {
                    this.borderPaint.setStyle(Paint.Style.FILL);
                    Paint paint = this.borderPaint;
                    StringBuilder builder = new StringBuilder("#");
                    builder.append(Launcher.instance.getNotificationColor());
                    paint.setColor(Color.parseColor(builder.toString()));
                    // A filled badge of radius topOffset near the icon's top-right corner, in the
                    // notification colour; the count text is drawn only when notifications are
                    // enabled.
                    canvas.drawCircle((this.bounds.right - (this.topOffset / 4)) - 0, (this.bounds.top + (this.topOffset / 4)) - 0, this.topOffset, this.borderPaint);
                    // borderPaint is shared with the next cell's frame, so it is set back to a
                    // white stroke.
                    this.borderPaint.setStyle(Paint.Style.STROKE);
                    this.borderPaint.setColor(-1);
                    if (Launcher.instance.notificationEnabled) {
                        canvas.drawText(String.valueOf(appNode.sortOrder), this.bounds.right - (this.topOffset / 4), this.labelPaint.descent() + (this.bounds.top + (this.topOffset / 4)), this.badgePaint);
                    }
                }
                // The label is cut with an ellipsis to cellWidth minus the gutter and centred
                // under the icon, with its baseline 1.9 top offsets below the icon's bottom plus
                // the descent.
                canvas.drawText(TextUtils.ellipsize(appNode.label, this.labelPaint, this.cellWidth - gutter, TextUtils.TruncateAt.END).toString(), i5 + (this.iconInset / 2) + (this.iconSize / 2), this.labelPaint.descent() + ((this.topOffset * 1.9f) + (i2 + this.topOffset + this.iconSize)), this.labelPaint);
                i++;
                i3 = i5 + i4;
            }
            if (i >= this.apps.size()) {
                break;
            }
        }
    }
}
