package app.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alvaria.striplauncher4.Launcher;

import java.util.HashMap;
import java.util.List;

import allapps.AlphabetListener;

/**
 * The drawer's alphabet side bar: the section letters in a column of the given width at its right edge;
 * touching or dragging on a letter scrolls the app list to that section (one list item a section) and shows the letter beside the column.
 */
public final class AlphabetBar extends View {

    public interface AlphabetBarListener {
    }

    public final int columnWidth;
    public List<HashMap<String, Object>> alphabetList;
    public AlphabetBarListener listener;
    public final TextPaint letterPaint;
    public final TextPaint bubblePaint;
    public final Paint bubbleBackPaint;
    public int selectedIndex = -1;

    public AlphabetBar(Context context, int columnWidth) {
        super(context);
        this.columnWidth = columnWidth;
        setWillNotDraw(false);
        letterPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        letterPaint.setColor(Color.WHITE);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, getResources().getDisplayMetrics()));
        bubblePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setColor(Color.WHITE);
        bubblePaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()));
        bubbleBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubbleBackPaint.setStyle(Paint.Style.FILL);
    }

    public void setAlphabetList(List alphabetList) {
        this.alphabetList = alphabetList;
        invalidate();
    }

    public void setOnAllAppsAlphabetListener(AlphabetBarListener listener) {
        this.listener = listener;
    }

    public final float letterHeight() {
        return alphabetList == null || alphabetList.isEmpty() ? 0 : (float) getHeight() / alphabetList.size();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (alphabetList == null || alphabetList.isEmpty()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN && event.getX() < getWidth() - columnWidth) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selectedIndex = -1;
            invalidate();
            return true;
        }
        int index = Math.max(0, Math.min(alphabetList.size() - 1, (int) (event.getY() / letterHeight())));
        if (index != selectedIndex) {
            selectedIndex = index;
            ((AlphabetListener) listener).allAppsList.appsLayoutManager.scrollToPositionWithOffset(index, 0);
            invalidate();
        }
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (alphabetList == null || alphabetList.isEmpty()) {
            return;
        }
        letterPaint.setTypeface(Launcher.instance.getTypeface());
        float height = letterHeight();
        float x = getWidth() - columnWidth / 2f;
        float offset = (letterPaint.descent() - letterPaint.ascent()) / 2 - letterPaint.descent();
        for (int i = 0; i < alphabetList.size(); i++) {
            String letter = (String) alphabetList.get(i).get("SECTION_ALPHABET");
            canvas.drawText(letter, x, height * i + height / 2 + offset, letterPaint);
        }
        if (selectedIndex >= 0 && selectedIndex < alphabetList.size()) {
            float radius = columnWidth * 0.8f;
            float centerY = Math.max(radius, Math.min(getHeight() - radius, height * selectedIndex + height / 2));
            float centerX = getWidth() - columnWidth * 2.5f;
            bubbleBackPaint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
            canvas.drawCircle(centerX, centerY, radius, bubbleBackPaint);
            bubblePaint.setTypeface(Launcher.instance.getTypeface());
            String letter = (String) alphabetList.get(selectedIndex).get("SECTION_ALPHABET");
            canvas.drawText(letter, centerX, centerY + (bubblePaint.descent() - bubblePaint.ascent()) / 2 - bubblePaint.descent(), bubblePaint);
        }
    }
}
