package app.linespacing;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import attributes.FeatureToggles;

import com.alvaria.striplauncher4.R;

import settings.ColorSettings;

import app.themeoverlay.ThemeOverlayWrapper;

/**
 * A {@link androidx.appcompat.widget.AppCompatTextView} that applies the line height given in its attributes or text appearance.
 */
public final class LineSpacingTextView extends AppCompatTextView {

    public LineSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(
            ThemeOverlayWrapper.wrapWithThemeOverlay(context, attrs, android.R.attr.textViewStyle, 0),
            attrs,
            android.R.attr.textViewStyle
        );

        context = getContext();

        if (FeatureToggles.isFeatureEnabled(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context.getTheme();

            // get lineHeight directly specified on the view first
            TypedArray lineHeightAttributeValue = theme.obtainStyledAttributes(attrs, ColorSettings.lineHeightAttrs, android.R.attr.textViewStyle, 0);

            int lineHeight = readLineHeight(context, lineHeightAttributeValue, 1, 2);

            lineHeightAttributeValue.recycle();

            if (lineHeight == -1) {
                // get textAppearance info if lineHeight is not directly specified
                lineHeightAttributeValue = theme.obtainStyledAttributes(attrs, ColorSettings.lineHeightAttrs, android.R.attr.textViewStyle, 0);

                int textAppearance = lineHeightAttributeValue.getResourceId(0, -1);

                lineHeightAttributeValue.recycle();

                if (textAppearance != -1) {
                    applyLineHeight(theme, textAppearance);
                }
            }
        }
    }

    public static int readLineHeight(Context context, TypedArray attrValues, int... attrIndices) {
        int lineHeight = -1;

        for (int i = 0; i < attrIndices.length && lineHeight < 0; i++) {
            int attrIdx = attrIndices[i];

            TypedValue value = new TypedValue();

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

    public final void applyLineHeight(Resources.Theme theme, int textAppearance) {
        TypedArray resolvedValues = theme.obtainStyledAttributes(textAppearance, ColorSettings.lineHeightStyleAttrs);

        int lineHeight = readLineHeight(getContext(), resolvedValues, 1, 2);

        resolvedValues.recycle();

        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);

        if (FeatureToggles.isFeatureEnabled(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }


}
