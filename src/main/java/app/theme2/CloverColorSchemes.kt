package app.theme2

/**
 * Builds the two CloverColors sets. Fields such as surfaceOnBackgroundPrimary read the same
 * ColorPalette entry in both schemes, so changing that entry changes light and dark alike.
 */
object CloverColorSchemes {

    /**
     * The light scheme is the only one that sets cycle, statistic and calendar colors explicitly.
     */
    fun lightColors(): CloverColors {
        // follicularAndLutealBg reuses linesLight and lutealPeriod reuses overlayLight, so editing
        // either palette entry also recolors those cycle phases.
        return CloverColors(
            isDarkTheme = false,

            contentOnPrimary = ColorPalette.contentOnPrimaryLight,
            contentOnSecondary = ColorPalette.contentOnSecondaryLight,
            contentOnTritary = ColorPalette.contentOnTertiaryLight,
            contentOnQuaternary = ColorPalette.contentOnQuaternaryLight,
            contentOnDisabled = ColorPalette.contentOnDisabledLight,
            contentDanger = ColorPalette.contentDangerLight,

            surfacePrimary = ColorPalette.surfacePrimaryLight,
            surfaceOnPrimary = ColorPalette.surfaceOnPrimaryLight,
            surfaceSecondary = ColorPalette.surfaceSecondaryLight,
            surfaceOnSecondary = ColorPalette.surfaceOnSecondaryLight,
            surfaceTertiary = ColorPalette.surfaceTertiaryLight,
            surfaceQuaternary = ColorPalette.surfaceQuaternaryLight,

            surfaceOnBackgroundPrimary = ColorPalette.surfaceOnBackgroundPrimary,

            lines = ColorPalette.linesLight,
            overlay = ColorPalette.overlayLight,
            lowAccent = ColorPalette.lowAccentLight,
            collapsedToolbar = ColorPalette.collapsedToolbarLight,
            topBar = ColorPalette.topBarLight,

            sphereCycleDay = CloverColors.SphereCycleDay(
                callendarCircle = ColorPalette.sphereCalendarCircle,
                greetingCircle = ColorPalette.sphereGreetingCircle,
                callendarBackground = ColorPalette.sphereCalendarBackground,
                callendarTextColor = ColorPalette.sphereCalendarText,
                callendarOutlineColor = ColorPalette.sphereCalendarOutline,
            ),
            cyclePhase = CloverColors.CyclePhase(
                menstrualPeriod = ColorPalette.menstrualPeriod,
                follicularPeriod = ColorPalette.follicularPeriod,
                periodMid = ColorPalette.periodMid,
                follicularAndLutealBg = ColorPalette.linesLight,
                follicularAndLutealText = ColorPalette.follicularAndLutealText,
                menstrualUnselected = ColorPalette.menstrualUnselected,
                ovulationDay = ColorPalette.ovulationDay,
                ovulation = ColorPalette.ovulation,
                lutealPeriod = ColorPalette.overlayLight,
                lutealUnselected = ColorPalette.lutealUnselected,
            ),
            cycleAccent = ColorPalette.cycleAccentLight,

            generalGrey4 = ColorPalette.generalGrey4Light,

            statistic = CloverColors.Statistic(
                chartLine = ColorPalette.statisticChartLine
            ),
            calendarCross = CloverColors.CalendarCross(
                sphere = ColorPalette.calendarCrossSphere
            ),
        )
    }

    /**
     * The dark scheme sets fewer fields than the light one, so the two schemes differ in more than
     * their palette entries.
     */
    fun darkColors(): CloverColors {
        // SphereCycleDay() and CyclePhase() take their constructor defaults. statistic and
        // calendarCross are omitted, so they get whatever defaults CloverColors declares rather
        // than dark-specific palette values.
        return CloverColors(
            isDarkTheme = true,

            contentOnPrimary = ColorPalette.contentOnPrimaryDark,
            contentOnSecondary = ColorPalette.contentOnSecondaryDark,
            contentOnTritary = ColorPalette.contentOnTertiaryDark,
            contentOnQuaternary = ColorPalette.contentOnQuaternaryDark,
            contentOnDisabled = ColorPalette.contentOnDisabledDark,
            contentDanger = ColorPalette.contentDangerDark,

            surfacePrimary = ColorPalette.surfacePrimaryDark,
            surfaceOnPrimary = ColorPalette.surfaceOnPrimaryDark,
            surfaceSecondary = ColorPalette.surfaceSecondaryDark,
            surfaceOnSecondary = ColorPalette.surfaceOnSecondaryDark,
            surfaceTertiary = ColorPalette.surfaceTertiaryDark,
            surfaceQuaternary = ColorPalette.surfaceQuaternaryDark,

            surfaceOnBackgroundPrimary = ColorPalette.surfaceOnBackgroundPrimary,

            lines = ColorPalette.linesDark,
            overlay = ColorPalette.overlayDark,
            lowAccent = ColorPalette.lowAccentDark,
            collapsedToolbar = ColorPalette.collapsedToolbarDark,
            topBar = ColorPalette.topBarDark,

            sphereCycleDay = CloverColors.SphereCycleDay(),
            cyclePhase = CloverColors.CyclePhase(),
            cycleAccent = ColorPalette.cycleAccentDark,

            generalGrey4 = ColorPalette.generalGrey4Dark,
        )
    }
}
