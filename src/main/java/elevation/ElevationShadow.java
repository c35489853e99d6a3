/*
 * Tints a surface color by its elevation when the theme enables it. resolveColor passes through
 * any color whose opaque form differs from the theme background. Otherwise blendShadow hands the
 * opaque color, the shadow color and an alpha from elevationToAlpha to ThemeAttrs.blend, may apply
 * ThemeAttrs.overlay with the overlay color, and restores the input's own alpha. The Context
 * constructor reads theme values once, and they stay fixed afterwards.
 */
package elevation;

import app.res.ElevationAttrs;

import android.content.Context;
import android.graphics.Color;

import graphics.ColorUtils;

import theme.ThemeAttrs;

import attrs.AttributeUtils;

public class ElevationShadow {

    /**
     * 0.02 × 255 = 5.1, rounded to 5; this is the alpha given to the overlay color.
     */
    private static final int BASE_ELEVATION = (int) Math.round(0.02 * 255);
    private final float density;

    private final boolean enabled;
    private final int shadowColor;
    private final int overlayColor;
    private final int backgroundColor;

    public ElevationShadow(Context context) {
        this(
                AttributeUtils.getBoolean(context, ElevationAttrs.ENABLED, false),
                ThemeAttrs.getInt(context, ElevationAttrs.SHADOW_COLOR, Color.TRANSPARENT),
                ThemeAttrs.getInt(context, ElevationAttrs.OVERLAY_COLOR, Color.TRANSPARENT),
                ThemeAttrs.getInt(context, ElevationAttrs.BACKGROUND_COLOR, Color.TRANSPARENT),
                context.getResources().getDisplayMetrics().density
        );
    }

    public ElevationShadow(boolean enabled, int shadowColor, int overlayColor, int backgroundColor, float density) {
        this.enabled = enabled;
        this.shadowColor = shadowColor;
        this.overlayColor = overlayColor;
        this.backgroundColor = backgroundColor;
        this.density = density;
    }

    private boolean matchesBackground(int color) {
        return ColorUtils.setAlpha(color, 0xFF) == backgroundColor;
    }

    public float elevationToAlpha(float elevation) {
        // Zero or negative elevation or density means no shadow, and a density of 0 never reaches
        // the division.
        if (density <= 0f || elevation <= 0f) {
            return 0f;
        }
        // Converts pixels to dp. For example, elevation 8 at density 2 gives x = 4, log1p(4) ≈
        // 1.609, so raw ≈ (2 + 7.24) / 100 ≈ 0.092.
        float x = elevation / density;
        float raw = (2f + 4.5f * (float) Math.log1p(x)) / 100f;
        return Math.min(raw, 1f);
    }

    public int blendShadow(int background, float elevation) {
        float alpha = elevationToAlpha(elevation);
        int originalAlpha = Color.alpha(background);
        int resolved = ThemeAttrs.blend(
                ColorUtils.setAlpha(background, 0xFF),
                shadowColor,
                alpha
        );
        // Skipped when no shadow was applied or when overlayColor is 0.
        if (alpha > 0f && overlayColor != 0) {
            resolved = ThemeAttrs.overlay(
                    resolved,
                    ColorUtils.setAlpha(overlayColor, BASE_ELEVATION)
            );
        }
        // Blending ran on an opaque copy, so the caller's alpha is put back here.
        return ColorUtils.setAlpha(resolved, originalAlpha);
    }

    public int resolveColor(int requested, float elevation) {
        if (!enabled || !matchesBackground(requested)) {
            return requested;
        }
        return blendShadow(requested, elevation);
    }

    public int resolveDefault(float elevation) {
        return resolveColor(backgroundColor, elevation);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
