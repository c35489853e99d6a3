package app.theme2

/**
 * Builds the two CloverColors sets. c1 to c6 are the content colours (primary to quaternary,
 * disabled, danger), c7 to c12 the surfaces and c13, c14 the lines and the overlay.
 */
object CloverColorSchemes {

    /**
     * Groups that are not passed here (white, black, sphere, cycle phase, statistic, calendar
     * cross) take the shared ColorPalette defaults that CloverColors declares.
     */
    fun lightColors(): CloverColors {
        return CloverColors(
            isLight = true,

            c1 = ColorPalette.contentOnPrimaryLight,
            c2 = ColorPalette.contentOnSecondaryLight,
            c3 = ColorPalette.contentOnTertiaryLight,
            c4 = ColorPalette.contentOnQuaternaryLight,
            c5 = ColorPalette.contentOnDisabledLight,
            c6 = ColorPalette.contentDangerLight,

            c7 = ColorPalette.surfacePrimaryLight,
            c8 = ColorPalette.surfaceOnPrimaryLight,
            c9 = ColorPalette.surfaceSecondaryLight,
            c10 = ColorPalette.surfaceOnSecondaryLight,
            c11 = ColorPalette.surfaceTertiaryLight,
            c12 = ColorPalette.surfaceQuaternaryLight,

            c13 = ColorPalette.linesLight,
            c14 = ColorPalette.overlayLight,

            accent = ColorPalette.cycleAccentLight,
            lowAccent = ColorPalette.lowAccentLight,
            collapsedToolbar = ColorPalette.collapsedToolbarLight,
            topBar = ColorPalette.topBarLight,
            disabledIcon = ColorPalette.contentOnDisabledLight,
            generalGrey4 = ColorPalette.generalGrey4Light,
        )
    }

    /**
     * The dark scheme sets the same fields as the light one, from the Dark palette entries.
     */
    fun darkColors(): CloverColors {
        return CloverColors(
            isLight = false,

            c1 = ColorPalette.contentOnPrimaryDark,
            c2 = ColorPalette.contentOnSecondaryDark,
            c3 = ColorPalette.contentOnTertiaryDark,
            c4 = ColorPalette.contentOnQuaternaryDark,
            c5 = ColorPalette.contentOnDisabledDark,
            c6 = ColorPalette.contentDangerDark,

            c7 = ColorPalette.surfacePrimaryDark,
            c8 = ColorPalette.surfaceOnPrimaryDark,
            c9 = ColorPalette.surfaceSecondaryDark,
            c10 = ColorPalette.surfaceOnSecondaryDark,
            c11 = ColorPalette.surfaceTertiaryDark,
            c12 = ColorPalette.surfaceQuaternaryDark,

            c13 = ColorPalette.linesDark,
            c14 = ColorPalette.overlayDark,

            accent = ColorPalette.cycleAccentDark,
            lowAccent = ColorPalette.lowAccentDark,
            collapsedToolbar = ColorPalette.collapsedToolbarDark,
            topBar = ColorPalette.topBarDark,
            disabledIcon = ColorPalette.contentOnDisabledDark,
            generalGrey4 = ColorPalette.generalGrey4Dark,
        )
    }
}
