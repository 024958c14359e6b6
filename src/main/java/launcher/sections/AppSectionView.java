/*
 * Draws one alphabet section of the app list on a canvas: the section letter in the left margin
 * and, to its right, one row per app. Each row has an outlined icon box, the cached icon, an
 * optional count badge and a shortened label. Touches are mapped back to rows by the point stored
 * on ACTION_DOWN, which picks the row both for a tap on ACTION_UP, which launches the app, and for
 * a long press, which opens its options popup. setApps must run before drawing, because onDraw and
 * the hit tests read the list and letter it sets.
 */
package launcher.sections;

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

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import allapps.AppOptionsPopup;
import allapps.GestureTouchListener;

import model.AppNode;

import app.dialer.StarShapeView;

import app.util.AppSetup;
import app.util.IconInfo;
import app.util.LauncherState;
import app.util.LauncherUtils;

public final class AppSectionView extends StarShapeView {
    /**
     * Space reserved at the end of each label, in pixels equal to 5 dp.
     */
    public static final int ICON_GAP = LauncherUtils.dpToPixels(5);

    public Drawable icon;
    public int width;
    public List<AppNode> sections;
    public String alphabet;
    public TextPaint titlePaint;
    public TextPaint labelPaint;
    public TextPaint badgePaint;
    public Paint strokePaint;

    public int textGap, leftMargin, iconSize, rowHeight, badgeInset;
    public int contentWidth;
    public RectF bounds;
    public SectionClickListener clickListener;
    public float downX, downY;
    public boolean pressed;

    public interface SectionClickListener {
    }

    public AppSectionView(Context context, int w) {
        super(context);
        setWillNotDraw(false);

        width = w;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        setPaintTextSize(titlePaint, 18);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.WHITE);
        setPaintTextSize(titlePaint, 14);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        float badgeTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10,
                getResources().getDisplayMetrics());
        badgePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        badgePaint.setColor(Color.WHITE);
        badgePaint.setTextSize((int) badgeTextSize);
        badgePaint.setTextAlign(Paint.Align.CENTER);

        bounds = new RectF();

        // For a width of 500: leftMargin is 50, contentWidth 450, iconSize 72, badgeInset 12,
        // rowHeight 96 and textGap 14. Each row holds the icon with one badge inset above and one
        // below it.
        leftMargin = 10 * width / 100;
        contentWidth = width - leftMargin;

        iconSize = 16 * contentWidth / 100;
        badgeInset = (18 * iconSize) / 100;
        rowHeight = iconSize + 2 * badgeInset;
        textGap = (20 * iconSize) / 100;
        // radiusRatio, inherited from the shape view, is multiplied by the icon size here, making
        // it a pixel amount that onDraw uses to inset the icon inside its outline.
        radiusRatio = iconSize * radiusRatio;

        // The gesture listener shares downX, downY and pressed with the view. pressed is set by a
        // long press, cleared on ACTION_DOWN and passed to the click test on ACTION_UP.
        OnTouchListener touchListener = new GestureTouchListener(context) {
            @Override
            public void onLongPressAction() {
                pressed = true;
                int position = rowAtTouch(AppSectionView.this);
                AppNode app = appAt(AppSectionView.this, position);
                if (app != null) {
                    // The listener is cast and null-checked as a precondition, so a view whose
                    // listener was never set throws here instead of opening the popup.
                    Objects.requireNonNull((NoOpSectionClickListener) clickListener);
                    // long press opens the options dialog of the touched app
                    LauncherUtils.hideKeyboard();
                    LauncherUtils.showPage(new AppOptionsPopup().buildAppOptions(app.label, app.packageName, app.className), "APP_LIST_DIALOG");
                }
            }

            @Override
            public void preProcessTouch(MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        pressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float upX = event.getX(), upY = event.getY();
                        // A release counts as a tap only if the click test passes for the down and
                        // up points and the pressed flag. The row is then taken from the down
                        // point, not from the release point.
                        boolean click = LauncherUtils.isClickWithinSlop(downX, upX, downY, upY, pressed, false);
                        if (click) {
                            int position = rowAtTouch(AppSectionView.this);
                            AppNode app = appAt(AppSectionView.this, position);
                            if (app != null) {
                                Objects.requireNonNull((NoOpSectionClickListener) clickListener);
                                IconInfo launchInfo = new IconInfo();
                                launchInfo.component = app.label;
                                launchInfo.drawable = app.packageName;
                                launchInfo.title = app.className;
                                launchInfo.enabled = false;
                                // a tap launches the touched app
                                LauncherUtils.launchAppWithLockCheck(launchInfo, null);
                            }
                        }
                        break;
                }
            }
        };
        setOnTouchListener(touchListener);

    }

    /**
     * Walks the rows from top to bottom and returns the first whose band holds the stored down
     * point, with x strictly inside the content area. With rowHeight 96 and leftMargin 50, a down
     * at (100, 150) gives row 1. Points on a band edge or in the left margin give -1.
     */
    public static int rowAtTouch(AppSectionView view) {
        int currentY = 0;
        int itemIndex = 0;
        while (currentY < view.rowHeight * view.sections.size()) {
            if (view.downX > view.leftMargin && view.downX < view.leftMargin + view.contentWidth
                    && view.downY > currentY && view.downY < currentY + view.rowHeight) {
                return itemIndex;
            }
            itemIndex++;
            currentY += view.rowHeight;
        }
        return -1;
    }

    /**
     * Returns null for -1 or any index outside the list, and the touch handlers then do nothing.
     */
    public static AppNode appAt(AppSectionView view, int position) {
        if (position >= 0 && position < view.sections.size())
            return view.sections.get(position);
        return null;
    }


    /**
     * Sizes are in dp plus the launcher's font size offset, so 14 with an offset of 2 becomes 16
     * dp converted to pixels.
     */
    public void setPaintTextSize(TextPaint paint, int size) {
        int paintSize = size + Launcher.instance.getFontSize();
        paint.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, (int) paintSize,
                getResources().getDisplayMetrics()));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Typeface and text sizes are reapplied on every draw, so font changes show on the next
        // redraw without rebuilding the view.
        titlePaint.setTypeface(Launcher.instance.getTypeface());
        setPaintTextSize(titlePaint, 18);
        labelPaint.setTypeface(Launcher.instance.getTypeface());
        setPaintTextSize(labelPaint, 14);

        // draw title
        canvas.drawText(alphabet, leftMargin / 2,
                badgeInset + (iconSize / 2) + (titlePaint.descent() - titlePaint.ascent()) / 2 - titlePaint.descent(),
                titlePaint);

        // draw rows
        int currentY = 0;
        int appIndex = 0;
        // Rows advance by rowHeight, and the break after the last index keeps sections.get within
        // the list. An empty list draws no rows.
        while (currentY < rowHeight * sections.size()) {
            AppNode app = sections.get(appIndex);
            // The outline box starts half a text gap right of the margin and one badge inset below
            // the row top.
            bounds.set(leftMargin + textGap / 2, currentY + badgeInset, leftMargin + textGap / 2 + iconSize, currentY + badgeInset + iconSize);
            drawPolygon(canvas, strokePaint, bounds);

            // Icons come from the app list manager's cache. Each icon is inset by half of
            // radiusRatio on each side so it sits inside the outline.
            icon = AppSetup.getAppListManager().getCachedIcon(app.packageName, app.className);
            canvas.save();
            if (icon != null) {
                canvas.translate(leftMargin + textGap / 2 + radiusRatio / 2,
                        currentY + badgeInset + radiusRatio / 2);
                icon.setBounds(0, 0, (int) (iconSize - radiusRatio), (int) (iconSize - radiusRatio));
                icon.draw(canvas);
                canvas.restore();
            }

            // The badge count is looked up in LauncherState.labelIndex by package name and written
            // into the AppNode's sortOrder, or 0 when there is none.
            if (app.packageName != null && LauncherState.labelIndex != null && LauncherState.labelIndex.get(app.packageName) != null) {
                app.sortOrder = LauncherState.labelIndex.get(app.packageName);
            } else {
                app.sortOrder = 0;
            }

            // A positive count draws a filled circle of radius badgeInset near the box's top-right
            // corner. strokePaint is then set back to a white stroke, because the next row's
            // outline reuses it. The number itself is drawn only when notifications are enabled.
            if (app.sortOrder > 0) {
                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setColor(Color.parseColor("#" + Launcher.instance.getNotificationColor()));
                canvas.drawCircle(bounds.right - badgeInset / 4, bounds.top + badgeInset / 4, badgeInset, strokePaint);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.WHITE);
                if (Launcher.instance.notificationEnabled) {
                    canvas.drawText(String.valueOf(app.sortOrder),
                            bounds.right - badgeInset / 4,
                            bounds.top + badgeInset / 4 + labelPaint.descent(),
                            badgePaint);
                }
            }
            // The label is cut with an ellipsis to the width left after the icon, two text gaps
            // and ICON_GAP. For contentWidth 450, iconSize 72 and textGap 14, that is 350 px minus
            // ICON_GAP.
            String appLabel = TextUtils.ellipsize(app.label, labelPaint,
                    contentWidth - 2 * textGap - iconSize - ICON_GAP, TextUtils.TruncateAt.END).toString();
            canvas.drawText(appLabel, leftMargin + 2 * textGap + iconSize,
                    currentY + rowHeight / 2 + labelPaint.descent(), labelPaint);

            appIndex++;
            if (appIndex >= sections.size()) {
                break;
            }
            currentY += rowHeight;
        }
    }

    @SuppressWarnings("unchecked")
    public void setApps(HashMap<String, Object> sectionMap) {
        // Reads the section's app list and letter from fixed keys and sets the height to one
        // rowHeight per app, so 5 apps at 96 px give 480. Layout params must already be set.
        sections = (List<AppNode>) sectionMap.get("SECTION_LIST");
        alphabet = (String) sectionMap.get("SECTION_ALPHABET");
        getLayoutParams().width = width;
        getLayoutParams().height = sections.size() * rowHeight;
        invalidate();
    }

    /**
     * Overloads View.setOnClickListener with the section listener type. It stores the listener
     * that the touch handlers check but does not make the view clickable.
     */
    public void setOnClickListener(SectionClickListener listener) {
        clickListener = listener;
    }

}
