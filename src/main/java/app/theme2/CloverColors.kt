/*
 * Holds one theme's colours as a single immutable value: fourteen numbered colours, the accent
 * pair and a few screen colours are passed in for each scheme, while grouped palettes fall back to
 * shared ColorPalette entries. The role properties store nothing of their own. Each one reads a
 * stored field on every access, so a copy() that swaps a numbered colour or the White group
 * changes every role built on it. The small nested holders are rebuilt on each read.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Only isLight records the mode, and isDark is derived from it. Parameters without defaults must
 * be supplied by every scheme. The grouped palettes default to the same ColorPalette values
 * whatever isLight is.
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

    val pink: Color = ColorPalette.pink,

    val red: Color = ColorPalette.red,
    val orange: Color = ColorPalette.orange,
    val bothAccent: Color = ColorPalette.bothAccent,
    val success: Color = ColorPalette.success,
    val lowAccent: Color,

    val collapsedToolbar: Color,
    val topBar: Color,
    val sphereCycleDay: SphereCycleDay = SphereCycleDay(),
    val cyclePhase: CyclePhase = CyclePhase(),
    val disabledIcon: Color,
    val generalGrey4: Color,

    val statistic: Statistic = Statistic(),
    val calendarCross: CalendarCross = CalendarCross(),
) {
    // Role names for the numbered colours, as CloverColorSchemes describes them.
    val isDark: Boolean get() = !isLight
    /**
     * c1 backs many roles: textPrimary, textHeading, title, onBackground, onSurface, cardContent,
     * iconTint and the primary slots of text, content, neutral and quote. Changing c1 recolours
     * all of them at once.
     */
    val textPrimary: Color get() = c1
    val textSecondary: Color get() = c2
    val textTertiary: Color get() = c3
    /**
     * Background reads c7, while surface and cardBackground read c8. Keeping c7 and c8 different
     * is what separates the page from cards on it.
     */
    val background: Color get() = c7
    val surfaceSecondary: Color get() = c9

    // Other names screens read these colours under, each one of the colours above.
    val textHeading: Color get() = c1
    val title: Color get() = c1
    val onBackground: Color get() = c1
    val onSurface: Color get() = c1
    val onSurfaceVariant: Color get() = c2
    val hint: Color get() = c3
    val surface: Color get() = c8
    val surfaceVariant: Color get() = c9
    val placeholder: Color get() = c11
    val outline: Color get() = c13
    /**
     * primary, link and indicatorColor follow accent, while accentSurface and secondary follow
     * lowAccent.
     */
    val primary: Color get() = accent
    val accentSurface: Color get() = lowAccent
    val secondary: Color get() = lowAccent
    val onPrimary: Color get() = white.white100
    /**
     * Built from the White group rather than from isLight, so it gives the same result in both
     * modes unless a scheme passes its own White.
     */
    val fixed: Fixed get() = Fixed(white = white.white100, whiteTransparent = white.white30)
    val contrast: Contrast get() = Contrast(primary = white.white100, secondary = white.white80)
    val quote: Quote get() = Quote(text = c1)
    /**
     * Disabled button content uses white50, half-way between the white100 content and the white30
     * used by fixed and onAccent.
     */
    val button: Button get() = Button(content = white.white100, disabledContent = white.white50)
    val text: Content get() = Content(primary = c1, secondary = c2)
    val content: Content get() = Content(primary = c1, secondary = c2)
    val neutral: Neutral get() = Neutral(primary = c1, secondary = c2, tertiary = c3)
    val onAccent: Content get() = Content(primary = white.white100, secondary = white.white30)
    val cardBackground: Color get() = c8
    val cardContent: Color get() = c1
    val cardBorder: Color get() = c13
    val link: Color get() = accent
    /**
     * error reads the numbered c6, not the red field, so each scheme sets its error colour through
     * c6.
     */
    val error: Color get() = c6
    val iconTint: Color get() = c1
    val weekendColor: Color get() = c3
    val indicatorColor: Color get() = accent

    // Colours that stay the same in light and dark.
    data class Fixed(val white: Color, val whiteTransparent: Color)

    // Content colours on the accent.
    data class Contrast(val primary: Color, val secondary: Color)

    data class Quote(val text: Color)

    data class Button(val content: Color, val disabledContent: Color)

    data class Content(val primary: Color, val secondary: Color)

    data class Neutral(val primary: Color, val secondary: Color, val tertiary: Color)

    /**
     * main is another name for white100, so overriding white100 also moves main, onPrimary and
     * every full-white slot above.
     */
    data class White(
        val white100: Color = ColorPalette.white100,
        val white80: Color = ColorPalette.white80,
        val white50: Color = ColorPalette.white50,
        val white30: Color = ColorPalette.white30,
        val white10: Color = ColorPalette.white10,
    ) {
        val main: Color get() = white100
    }

    data class Black(
        val black100: Color = ColorPalette.black100,
        val black80: Color = ColorPalette.black80,
        val black60: Color = ColorPalette.black60,
        val black50: Color = ColorPalette.black50,
        val black30: Color = ColorPalette.black30,
        val black20: Color = ColorPalette.black20,
        val black10: Color = ColorPalette.black10,
    )

    /**
     * Uses separate sphere entries of ColorPalette, independent of the CyclePhase colours of the
     * same names.
     */
    data class SphereCycleDay(
        val smashed: Color = ColorPalette.sphereSmashed,
        val delay: Color = ColorPalette.sphereDelay,
        val period: Color = ColorPalette.spherePeriod,
        val ovulation: Color = ColorPalette.sphereOvulation,
        val default: Color = ColorPalette.sphereDefault,
    )

    /**
     * Each phase pairs a full colour with a Low companion, for example period with periodLow.
     */
    data class CyclePhase(
        val smashed: Color = ColorPalette.smashed,
        val smashedLow: Color = ColorPalette.smashedLow,

        val delay: Color = ColorPalette.delay,
        val delayLow: Color = ColorPalette.delayLow,

        val period: Color = ColorPalette.phasePeriod,
        val periodLow: Color = ColorPalette.phasePeriodLow,

        val ovulation: Color = ColorPalette.phaseOvulation,
        val ovulationLow: Color = ColorPalette.phaseOvulationLow,

        val default: Color = ColorPalette.defaultValue,
        val defaultLow: Color = ColorPalette.phaseDefaultLow,
    ) {
        // Other names screens read the period and ovulation colours under.
        val primary: Color get() = period
        /**
         * secondary is periodLow, so primary and secondary always describe the same phase at two
         * strengths.
         */
        val secondary: Color get() = periodLow
        val accent: Color get() = ovulation
    }

    data class Statistic(
        val symptomIcons: Color = ColorPalette.statisticSymptomIcons,
    )

    /**
     * Its ovulation comes from ColorPalette.ovulation, not the phase or sphere ovulation entries.
     */
    data class CalendarCross(
        val ovulation: Color = ColorPalette.ovulation,
    )
}
