package app.util;

import android.content.Context;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.language.LanguagePage;

// Small view, text and paint steps.
public final class ViewSteps {
    public static void setRelativeSize(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    public static void addLanguage(String name, String code, ArrayList<LanguagePage.LanguageEntry> languages) {
        languages.add(new LanguagePage.LanguageEntry(name, code));
    }

    // text size a * b / c
    public static void setScaledTextSize(float a, float b, float c, Paint paint) {
        paint.setTextSize(a * b / c);
    }

    public static void setTextRes(Context context, int resId, TextView textView) {
        textView.setText(context.getResources().getString(resId));
    }

    public static boolean hasText(TextView textView, String text) {
        return textView.getText().toString().equals(text);
    }

    // Sets the paint's style and hands out a corner effect of the given radius
    public static CornerPathEffect styleAndCorner(Paint paint, Paint.Style style, float radius) {
        paint.setStyle(style);
        return new CornerPathEffect(radius);
    }
}
