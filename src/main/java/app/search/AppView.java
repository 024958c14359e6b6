package app.search;

import android.content.Context;
import android.graphics.Canvas;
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
import app.util.AppSetup;
import app.util.IconInfo;
import app.util.LauncherUtils;
import model.AppNode;

/** One app of the recent apps / search results grid of the drawer: its icon in the polygon frame and its label. */
public final class AppView extends StarShapeView {

    public interface OnAppClickListener {
    }

    public final int itemWidth;
    public AppNode app;
    public OnAppClickListener listener;
    public final Paint borderPaint;
    public final TextPaint labelPaint;
    public final RectF bounds = new RectF();
    public float downX;
    public float downY;
    public boolean longPressed;

    public AppView(Context context, int itemWidth) {
        super(context);
        setWillNotDraw(false);
        this.itemWidth = itemWidth;
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStrokeWidth(2.0f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(-1);
        this.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(-1);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        setOnTouchListener(new GestureTouchListener(context) {
            @Override
            public final void preProcessTouch(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                    longPressed = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && app != null
                        && LauncherUtils.isClickWithinSlop(downX, event.getX(), downY, event.getY(), longPressed, false)) {
                    IconInfo iconInfo = new IconInfo();
                    iconInfo.component = app.label;
                    iconInfo.drawable = app.packageName;
                    iconInfo.title = app.className;
                    iconInfo.enabled = false;
                    LauncherUtils.launchAppWithLockCheck(iconInfo, null);
                }
            }

            @Override
            public final void onLongPressAction() {
                longPressed = true;
                if (app != null) {
                    LauncherUtils.hideKeyboard();
                    LauncherUtils.showPage(new AppOptionsPopup().buildAppOptions(app.label, app.packageName, app.className), "APP_LIST_DIALOG");
                }
            }
        });
    }

    public void setConfiguredApp(AppNode app) {
        this.app = app;
        invalidate();
    }

    public void setOnClickListener(OnAppClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(itemWidth, itemWidth * 130 / 100);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (app == null) {
            return;
        }
        int iconSize = itemWidth * 65 / 100;
        float left = (itemWidth - iconSize) / 2f;
        float top = itemWidth * 12 / 100f;
        bounds.set(left, top, left + iconSize, top + iconSize);
        drawPolygon(canvas, borderPaint, bounds);
        float inset = iconSize * radiusRatio / 2f;
        Drawable icon = AppSetup.getAppListManager().getCachedIcon(app.packageName, app.className);
        if (icon != null) {
            icon.setBounds((int) (left + inset), (int) (top + inset), (int) (left + iconSize - inset), (int) (top + iconSize - inset));
            icon.draw(canvas);
        }
        labelPaint.setTypeface(Launcher.instance.getTypeface());
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11 + Launcher.instance.getFontSize(), getResources().getDisplayMetrics()));
        String label = TextUtils.ellipsize(app.label, labelPaint, itemWidth - LauncherUtils.dpToPixels(5.0f), TextUtils.TruncateAt.END).toString();
        canvas.drawText(label, itemWidth / 2f, top + iconSize + top + labelPaint.getTextSize(), labelPaint);
    }
}
