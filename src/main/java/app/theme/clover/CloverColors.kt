/*
 * Describes one full colour set as immutable data: isLight, fourteen numbered slots, named roles
 * and four nested groups. Callers must supply the numbered slots, accent, lowAccent,
 * collapsedToolbar, disabledIcon and generalGrey4, and the rest fall back to defaults. Because
 * these are data classes, two sets compare by value and one can be varied with copy().
 */
package app.theme.clover

import androidx.compose.ui.graphics.Color

/**
 * A default value is shared by every set that omits it, so white, black, pink and bothAccent come
 * out the same in both schemes.
 */
data class CloverColors(
    val isLight: Boolean,

    val c1: Color,
    val c2: Color,
    val c3: Color,
    val c4: Color,
    val c5: Color,
    val c6: Color,
    val c7: Color,
    val c8: Color,
    val c9: Color,
    val c10: Color,
    val c11: Color,
    val c12: Color,
    val c13: Color,
    val c14: Color,

    val accent: Color,
    val white: White = White(),
    val black: Black = Black(),
    val pink: Color = ColorPalette.colorE1b,
    val bothAccent: Color = ColorPalette.colorU6,
    val lowAccent: Color,
    val collapsedToolbar: Color,
    val sphereCycleDay: SphereCycleDay = SphereCycleDay(),
    val cyclePhase: CyclePhase = CyclePhase(),

    val disabledIcon: Color,
    val generalGrey4: Color,
) {
    /**
     * Fixed white shades, one field per name suffix, and neither scheme overrides them.
     */
    data class White(
        val white100: Color = ColorPalette.colorB1b,
        val white80: Color = ColorPalette.colorQ6,
        val white50: Color = ColorPalette.colorD1b,
        val white30: Color = ColorPalette.colorC1b,
        val white10: Color = ColorPalette.colorA7,
    )

    /**
     * Fixed black shades, defaulted the same way as White.
     */
    data class Black(
        val black100: Color = ColorPalette.colorX5,
        val black80: Color = ColorPalette.colorV6,
        val black60: Color = ColorPalette.colorR6,
        val black50: Color = ColorPalette.colorS6,
        val black30: Color = ColorPalette.colorP6,
        val black20: Color = ColorPalette.colorO6,
    )

    /**
     * These defaults are the light variants: lightColors uses them unchanged, while darkColors
     * replaces all five.
     */
    data class SphereCycleDay(
        val smashed: Color = ColorPalette.colorE8,
        val delay: Color = ColorPalette.colorG8,
        val period: Color = ColorPalette.colorI8,
        val ovulation: Color = ColorPalette.colorK8,
        val default: Color = ColorPalette.colorM8,
    )

    /**
     * Each phase pairs a main colour with a Low companion, and darkColors overrides all ten
     * defaults.
     */
    data class CyclePhase(
        val smashed: Color = ColorPalette.colorQ4,
        val smashedLow: Color = ColorPalette.colorR8,
        val delay: Color = ColorPalette.colorS4,
        val delayLow: Color = ColorPalette.colorZ1,
        val period: Color = ColorPalette.colorC3,
        val periodLow: Color = ColorPalette.colorN8,
        val ovulation: Color = ColorPalette.colorV3,
        val ovulationLow: Color = ColorPalette.colorP8,
        val default: Color = ColorPalette.colorF1b,
        val defaultLow: Color = ColorPalette.colorZ7,
    )
}
