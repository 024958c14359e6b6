/*
 * Sets a TextView's line height from the view's own lineHeight attributes or, failing that, from a
 * text appearance, whenever the theme flag textAppearanceLineHeightEnabled resolves true. The
 * constructor and setTextAppearance both go through applyLineHeight. That method uses
 * readLineHeight to pick the first usable size from a list of attribute indices, resolving theme
 * attribute references along the way. Each TypedArray is recycled as soon as its values are read.
 */
package app.linespacing;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;

import com.alvaria.striplauncher4.R;


import app.themeoverlay.ThemeOverlayWrapper;

/**
 * A {@link androidx.appcompat.widget.AppCompatTextView} that applies the line height given in its attributes or text appearance.
 */
public final class LineSpacingTextView extends AppCompatTextView {

    public LineSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr) {

        // The context is wrapped with a theme overlay, resolved against textViewStyle, before the
        // superclass sees it.
        super(
            ThemeOverlayWrapper.wrapWithThemeOverlay(context, attrs, android.R.attr.textViewStyle, 0),
            attrs,
            android.R.attr.textViewStyle
        );

        // Rebinds context to the wrapped one the view holds, so every theme lookup below sees the
        // overlay rather than the caller's context.
        context = getContext();

        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context.getTheme();

            // get lineHeight directly specified on the view first
            TypedArray lineHeightAttributeValue = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);

            int lineHeight = readLineHeight(context, lineHeightAttributeValue, R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);

            lineHeightAttributeValue.recycle();

            // -1 is readLineHeight's result when no index gave a size, and only then does the code
            // fall back to a text appearance.
            if (lineHeight == -1) {
                // get textAppearance info if lineHeight is not directly specified
                lineHeightAttributeValue = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);

                // Index 0 of the MaterialTextView array is read as a resource id; -1 means none is
                // set and nothing more happens.
                int textAppearance = lineHeightAttributeValue.getResourceId(0, -1);

                lineHeightAttributeValue.recycle();

                if (textAppearance != -1) {
                    applyLineHeight(theme, textAppearance);
                }
            }
        }
    }

    /**
     * Tries attrIndices in order and stops at the first size of zero or more, returning -1 if none
     * gives one. Example: with {a, b}, if a is absent it yields -1 and b is tried; if a is 0dp, 0
     * is returned and b is never read.
     */
    public static int readLineHeight(Context context, TypedArray attrValues, int... attrIndices) {
        int lineHeight = -1;

        for (int i = 0; i < attrIndices.length && lineHeight < 0; i++) {
            int attrIdx = attrIndices[i];

            TypedValue value = new TypedValue();

            // A TYPE_ATTRIBUTE value is a theme reference such as ?attr/x; its data is that
            // attribute id, which is resolved through the context theme before the size is read.
            if (attrValues.getValue(attrIdx, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray resolvedValues = context.getTheme().obtainStyledAttributes(new int[] { value.data });

                lineHeight = resolvedValues.getDimensionPixelSize(0, -1);
                resolvedValues.recycle();
            } else {
                lineHeight = attrValues.getDimensionPixelSize(attrIdx, -1);
            }
        }

        return lineHeight;
    }

    /**
     * A negative result leaves the current line height unchanged.
     */
    public final void applyLineHeight(Resources.Theme theme, int textAppearance) {
        TypedArray resolvedValues = theme.obtainStyledAttributes(textAppearance, R.styleable.MaterialTextAppearance);

        int lineHeight = readLineHeight(getContext(), resolvedValues, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);

        resolvedValues.recycle();

        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    /**
     * super runs first, so the rest of the appearance is applied before its line height is read
     * and set.
     */
    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);

        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }


}
