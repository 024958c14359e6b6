/*
 * Tints a surface color according to elevation, using elevation-overlay attributes read once from
 * the context's theme at construction. Only colors whose opaque form equals the theme surface
 * color are changed, and only when overlays are enabled; any other color is returned unchanged.
 */
package theme.overlay;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.alvaria.striplauncher4.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayHelper {
    /**
     * Math.round(5.1) is 5, the alpha out of 255 used for the accent layer.
     */
    public static final int ACCENT_ALPHA = (int) Math.round(5.1);
    public final int accentColor;
    public final boolean enabled;
    public final float density;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayHelper(Context context) {
        this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final int colorForElevation(int color, float elevation) {
        float elevationOverlayProgress;
        // The input is made opaque before comparing, so a translucent surface color still
        // qualifies.
        if (this.enabled && ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
            float f = this.density;
            if (f <= 0.0f || elevation <= 0.0f) {
                elevationOverlayProgress = 0.0f;
            } else {
                // Elevation is converted to dp first: 8px at density 2 is 4dp, ln(5) ≈ 1.609, and
                // 1.609 × 4.5 + 2 = 9.24, giving progress 0.0924.
                float l = (float) Math.log1p((double) (elevation / f));
                elevationOverlayProgress = ((l * 4.5f) + 2.0f) / 100.0f;
                elevationOverlayProgress = Math.min(elevationOverlayProgress, 1.0f);
            }
            // The caller's alpha is saved here and reapplied at the end, because the layering
            // works on the opaque color.
            int alpha = Color.alpha(color);
            int compositeOverlay = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), overlayColor, elevationOverlayProgress);
            // The accent is added only when some overlay was applied and an accent color resolved
            // to something other than the 0 fallback.
            if (elevationOverlayProgress > 0.0f && accentColor != 0) {
                compositeOverlay = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(accentColor, ACCENT_ALPHA), compositeOverlay);
            }
            return ColorUtils.setAlphaComponent(compositeOverlay, alpha);
        } else {
            return color;
        }
    }
}
