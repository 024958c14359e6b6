package theme.overlay;

import android.content.Context;
import android.graphics.Color;

import attrs.FeatureToggles;

import colors.ColorMath;

import com.alvaria.striplauncher4.R;

import ui.ItemViewFactory;

public final class ElevationOverlayHelper {
    public static final int ACCENT_ALPHA = (int) Math.round(5.1);
    public final int accentColor;
    public final boolean enabled;
    public final float density;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayHelper(Context context) {
        this.enabled = FeatureToggles.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = ItemViewFactory.resolveColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = ItemViewFactory.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = ItemViewFactory.resolveColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final int colorForElevation(int color, float elevation) {
        float elevationOverlayProgress;
        if (this.enabled && ColorMath.withAlpha(color, 255) == this.surfaceColor) {
            float f = this.density;
            if (f <= 0.0f || elevation <= 0.0f) {
                elevationOverlayProgress = 0.0f;
            } else {
                float l = (float) Math.log1p((double) (elevation / f));
                elevationOverlayProgress = ((l * 4.5f) + 2.0f) / 100.0f;
                elevationOverlayProgress = Math.min(elevationOverlayProgress, 1.0f);
            }
            int alpha = Color.alpha(color);
            int compositeOverlay = ItemViewFactory.layerColors(ColorMath.withAlpha(color, 255), overlayColor, elevationOverlayProgress);
            if (elevationOverlayProgress > 0.0f && accentColor != 0) {
                compositeOverlay = ColorMath.composite(ColorMath.withAlpha(accentColor, ACCENT_ALPHA), compositeOverlay);
            }
            return ColorMath.withAlpha(compositeOverlay, alpha);
        } else {
            return color;
        }
    }
}
