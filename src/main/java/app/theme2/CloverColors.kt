package app.theme2

import y1.g0_2

/**
 * Fields without defaults must be given by each theme, light or dark. All the others fall back to
 * shared ColorPalette values, so both themes get the same ones unless a theme passes its own.
 */
data class CloverColors(
    val isLight: Boolean,

    val c1: g0_2,
    val c2: g0_2,
    val c3: g0_2,
    val c4: g0_2,
    val c5: g0_2,
    val c6: g0_2,
    val c7: g0_2,
    val c8: g0_2,
    val c9: g0_2,
    val c10: g0_2,
    val c11: g0_2,
    val c12: g0_2,
    val c13: g0_2,
    val c14: g0_2,

    val accent: g0_2,

    val white: White = White(),
    val black: Black = Black(),

    val pink: g0_2 = ColorPalette.pink,

    val red: g0_2 = ColorPalette.red,
    val orange: g0_2 = ColorPalette.orange,
    val bothAccent: g0_2 = ColorPalette.bothAccent,
    val lowAccent: g0_2,

    val collapsedToolbar: g0_2,
    val topBar: g0_2,
    val sphereCycleDay: SphereCycleDay = SphereCycleDay(),
    val cyclePhase: CyclePhase = CyclePhase(),
    val disabledIcon: g0_2,
    val generalGrey4: g0_2,

    val statistic: Statistic = Statistic(),
    val calendarCross: CalendarCross = CalendarCross(),
) {
    /**
     * To change one shade, pass a whole group, for example copy(white = White(white80 = ...)).
     * Every other shade keeps its palette default.
     */
    data class White(
        val white100: g0_2 = ColorPalette.white100,
        val white80: g0_2 = ColorPalette.white80,
        val white50: g0_2 = ColorPalette.white50,
        val white30: g0_2 = ColorPalette.white30,
        val white10: g0_2 = ColorPalette.white10,
    )

    data class Black(
        val black100: g0_2 = ColorPalette.black100,
        val black80: g0_2 = ColorPalette.black80,
        val black60: g0_2 = ColorPalette.black60,
        val black50: g0_2 = ColorPalette.black50,
        val black30: g0_2 = ColorPalette.black30,
        val black20: g0_2 = ColorPalette.black20,
        val black10: g0_2 = ColorPalette.black10,
    )

    /**
     * Uses different ColorPalette entries from CyclePhase, even where the phase names match, so
     * editing one never changes the other.
     */
    data class SphereCycleDay(
        val smashed: g0_2 = ColorPalette.sphereSmashed,
        val delay: g0_2 = ColorPalette.sphereDelay,
        val period: g0_2 = ColorPalette.spherePeriod,
        val ovulation: g0_2 = ColorPalette.sphereOvulation,
        val default: g0_2 = ColorPalette.sphereDefault,
    )

    /**
     * Each phase has a main colour and a Low colour. A new phase needs both.
     */
    data class CyclePhase(
        val smashed: g0_2 = ColorPalette.smashed,
        val smashedLow: g0_2 = ColorPalette.smashedLow,

        val delay: g0_2 = ColorPalette.delay,
        val delayLow: g0_2 = ColorPalette.delayLow,

        val period: g0_2 = ColorPalette.phasePeriod,
        val periodLow: g0_2 = ColorPalette.phasePeriodLow,

        val ovulation: g0_2 = ColorPalette.phaseOvulation,
        val ovulationLow: g0_2 = ColorPalette.phaseOvulationLow,

        val default: g0_2 = ColorPalette.defaultValue,
        val defaultLow: g0_2 = ColorPalette.phaseDefaultLow,
    )

    data class Statistic(
        val symptomIcons: g0_2 = ColorPalette.statisticSymptomIcons,
    )

    data class CalendarCross(
        val ovulation: g0_2 = ColorPalette.ovulation,
    )
}
