/*
 * Applies a SpanStyle to a SpannableScript's paint state and returns the parts that the paint
 * cannot carry. applyTextStyle sets size, typeface, locale, font features, geometric transform,
 * color, brush, shadow, decoration, draw style and letter spacing. It then hands letter spacing,
 * background and baseline shift to buildSpanStyle, which returns a reduced SpanStyle or null. Text
 * size and scale are set before letter spacing because the sp-to-em conversion reads them.
 * applyTextMotion separately sets the subpixel and linear flags and the hinting.
 */
package app.text.style

import android.graphics.Paint
import android.graphics.Typeface
import font.FontFamily
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import geometry.Size
import graphics.Color
import intl.LocaleList
import paint.SpannableScript
import text.SpanStyle
import textstyle.BaselineShift
import textstyle.TextGeometricTransform
import textstyle.TextMotion
import unit.Density
import unit.TextUnit
import unit.TextUnitType

fun SpannableScript.applyTextStyle(
    style: SpanStyle,
    resolveTypeface: (FontFamily?, FontWeight?, FontStyle?, FontSynthesis?) -> Typeface,
    density: Density,
    requiresLetterSpacing: Boolean
): SpanStyle? {
    // Sp sizes replace textSize with density-converted pixels. Em sizes scale the existing
    // textSize, so 16px at 1.5em gives 24px. Other unit types leave the size unchanged.
    val unitType = style.fontSize.type
    if (unitType == TextUnitType.Sp) {
        textSize = with(density) { style.fontSize.toPx() }
    } else if (unitType == TextUnitType.Em) {
        textSize *= style.fontSize.value
    }

    // The typeface is resolved only when family, style or weight is set. A missing weight or style
    // defaults to Normal, and a missing synthesis defaults to All.
    if (style.hasFontOverrides()) {
        typeface = resolveTypeface(
            style.fontFamily,
            style.fontWeight ?: FontWeight.Normal,
            style.fontStyle ?: FontStyle.Normal,
            style.fontSynthesis ?: FontSynthesis.All
        )
    }

    // The locale list is pushed to the paint only when it is set and differs from the current
    // default.
    if (style.localeList != null && style.localeList != LocaleList.current) {
        PaintLocaleHelper.setLocaleList(this, style.localeList)
    }

    if (style.fontFeatureSettings != null && style.fontFeatureSettings != "") {
        fontFeatureSettings = style.fontFeatureSettings
    }

    // Scale multiplies and skew adds onto the existing paint values, so they compose with any
    // transform already on the paint.
    if (style.textGeometricTransform != null && style.textGeometricTransform != TextGeometricTransform.None) {
        textScaleX = textScaleX * style.textGeometricTransform.scaleX
        textSkewX = textSkewX + style.textGeometricTransform.skewX
    }

    setColor(style.color)
    setBrush(style.brush, Size.Unspecified, style.alpha)
    setShadow(style.shadow)
    setTextDecoration(style.textDecoration)
    setDrawStyle(style.drawStyle)

    if (style.letterSpacing.type == TextUnitType.Sp && style.letterSpacing.value != 0f) {
        // Paint letter spacing is in ems, so the pixel value is divided by the scaled text size
        val emWidth = textSize * textScaleX
        val rawSpacing = with(density) { style.letterSpacing.toPx() }
        // A zero scaled size leaves letterSpacing untouched rather than dividing by zero. For
        // example, 8px spacing at a 16px size and scale 1 gives 0.5 em.
        if (emWidth != 0f) {
            letterSpacing = rawSpacing / emWidth
        }
    } else if (style.letterSpacing.type == TextUnitType.Em) {
        // Em spacing is already in paint units and is copied as is. Other unit types leave
        // letterSpacing unchanged.
        letterSpacing = style.letterSpacing.value
    }

    // The returned style holds only what still has to be applied as a span, or null when nothing
    // is left.
    return buildSpanStyle(
        letterSpacing = style.letterSpacing,
        requiresLetterSpacing = requiresLetterSpacing,
        background = style.background,
        baselineShift = style.baselineShift
    )
}

private fun buildSpanStyle(
    letterSpacing: TextUnit,
    requiresLetterSpacing: Boolean,
    background: Color,
    baselineShift: BaselineShift?
): SpanStyle? {
    // Sp letter spacing is kept in the span only when requiresLetterSpacing is true, even though
    // it was already applied to the paint above.
    val letterSpacingSp = requiresLetterSpacing &&
        letterSpacing.type == TextUnitType.Sp &&
        letterSpacing.value != 0f
    // Unspecified and transparent backgrounds both count as no background.
    val backgroundColor = background != Color.Unspecified &&
        background != Color.Transparent
    val verticalShift = baselineShift != null && baselineShift != BaselineShift.None

    // Null tells the caller that no extra span is needed.
    if (!letterSpacingSp && !backgroundColor && !verticalShift) {
        return null
    }

    // Attributes that did not qualify are reset to their unspecified forms, so the span carries
    // only the qualifying ones.
    return SpanStyle(
        letterSpacing = if (letterSpacingSp) letterSpacing else TextUnit.Unspecified,
        baselineShift = if (verticalShift) baselineShift else null,
        background = if (backgroundColor) background else Color.Unspecified
    )
}

/**
 * True when family, style or weight is set. A synthesis value alone does not count.
 */
fun SpanStyle.hasFontOverrides(): Boolean {
    return fontFamily != null || fontStyle != null || fontWeight != null
}

/**
 * Zero becomes Float.MIN_VALUE, the smallest positive float, so the result is never exactly zero.
 * All other values, including negatives, pass through unchanged.
 */
fun sanitizeBlurRadius(blurRadius: Float): Float {
    return if (blurRadius == 0f) {
        Float.MIN_VALUE
    } else {
        blurRadius
    }
}

/**
 * Null falls back to TextMotion.Static. Subpixel positioning turns SUBPIXEL_TEXT_FLAG on or off.
 */
fun SpannableScript.applyTextMotion(textMotion: TextMotion?) {
    @Suppress("NAME_SHADOWING")
    val textMotion = textMotion ?: TextMotion.Static

    if (textMotion.subpixelTextPositioning) {
        flags = flags or Paint.SUBPIXEL_TEXT_FLAG
    } else {
        flags = flags and Paint.SUBPIXEL_TEXT_FLAG.inv()
    }

    // Only Linear changes the flags, by adding LINEAR_TEXT_FLAG. Hinting is off for Linear and
    // None and on for FontHinting, and any other linearity leaves hinting as it was.
    when (textMotion.linearity) {
        TextMotion.Linearity.Linear -> {
            flags = flags or Paint.LINEAR_TEXT_FLAG
            hinting = Paint.HINTING_OFF
        }
        TextMotion.Linearity.FontHinting -> {
            flags
            hinting = Paint.HINTING_ON
        }
        TextMotion.Linearity.None -> {
            flags
            hinting = Paint.HINTING_OFF
        }
        else -> flags
    }
}
