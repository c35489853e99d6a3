package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The named colours that the Clover theme reads as ColorPalette.name. Light and dark variants are
 * told apart by their suffix; entries without one serve both themes.
 */
object ColorPaletteEntries {
    val white100 = Color(0xFFFFFFFF)
    val white80 = Color(0xCCFFFFFF)
    val white50 = Color(0x80FFFFFF)
    val white30 = Color(0x4DFFFFFF)
    val white10 = Color(0x1AFFFFFF)

    val black100 = Color(0xFF000000)
    val black80 = Color(0xCC000000)
    val black60 = Color(0x99000000)
    val black50 = Color(0x80000000)
    val black30 = Color(0x4D000000)
    val black20 = Color(0x33000000)
    val black10 = Color(0x1A000000)

    val pink = Color(0xFFF156A9)
    val red = Color(0xFFE53935)
    val orange = Color(0xFFFB8C00)
    val bothAccent = Color(0xFF7B46A6)
    val success = Color(0xFF1BBA5E)

    val sphereSmashed = Color(0xFFB0B0B0)
    val sphereDelay = Color(0xFFFFB74D)
    val spherePeriod = Color(0xFFF156A9)
    val sphereOvulation = Color(0xFF3D8CA4)
    val sphereDefault = Color(0xFFE0E0E0)

    val smashed = Color(0xFF9E9E9E)
    val smashedLow = Color(0xFFEEEEEE)
    val delay = Color(0xFFFB8C00)
    val delayLow = Color(0xFFFFF3E0)
    val phasePeriod = Color(0xFFF156A9)
    val phasePeriodLow = Color(0xFFFFECF6)
    val phaseOvulation = Color(0xFF3D8CA4)
    val phaseOvulationLow = Color(0xFFE3F2F7)
    val defaultValue = Color(0xFF8190AD)
    val phaseDefaultLow = Color(0xFFF0F2F7)

    val statisticSymptomIcons = Color(0xFF7B46A6)
    val ovulation = Color(0xFF3D8CA4)

    val contentOnPrimaryLight = Color(0xFF222222)
    val contentOnPrimaryDark = Color(0xFFFFFFFF)
    val contentOnSecondaryLight = Color(0xFF666666)
    val contentOnSecondaryDark = Color(0xFFB3B3B3)
    val contentOnTertiaryLight = Color(0xFF999999)
    val contentOnTertiaryDark = Color(0xFF808080)
    val contentOnQuaternaryLight = Color(0xFFBDBDBD)
    val contentOnQuaternaryDark = Color(0xFF5C5C5C)
    val contentOnDisabledLight = Color(0xFFC7C7C7)
    val contentOnDisabledDark = Color(0xFF4B4B4B)
    val contentDangerLight = Color(0xFFE53935)
    val contentDangerDark = Color(0xFFEF5350)

    val surfacePrimaryLight = Color(0xFFFFFFFF)
    val surfacePrimaryDark = Color(0xFF121212)
    val surfaceOnPrimaryLight = Color(0xFFF4F4F4)
    val surfaceOnPrimaryDark = Color(0xFF222222)
    val surfaceSecondaryLight = Color(0xFFF7F7F7)
    val surfaceSecondaryDark = Color(0xFF1C1C1E)
    val surfaceOnSecondaryLight = Color(0xFFFFFFFF)
    val surfaceOnSecondaryDark = Color(0xFF2E2E2E)
    val surfaceTertiaryLight = Color(0xFFEEEEEE)
    val surfaceTertiaryDark = Color(0xFF333333)
    val surfaceQuaternaryLight = Color(0xFFE0E0E0)
    val surfaceQuaternaryDark = Color(0xFF3A3A3C)

    val linesLight = Color(0xFFE0E0E0)
    val linesDark = Color(0xFF333333)
    val overlayLight = Color(0x66000000)
    val overlayDark = Color(0x99000000)
    val lowAccentLight = Color(0xFFF3ECF9)
    val lowAccentDark = Color(0xFF2C2B3D)
    val collapsedToolbarLight = Color(0xFFFFFFFF)
    val collapsedToolbarDark = Color(0xFF121212)
    val topBarLight = Color(0xFFFFFFFF)
    val topBarDark = Color(0xFF121212)
    val cycleAccentLight = Color(0xFF7B46A6)
    val cycleAccentDark = Color(0xFF9C6BD0)
    val generalGrey4Light = Color(0xFFBDBDBD)
    val generalGrey4Dark = Color(0xFF5C5C5C)

    // Other names the calendar day cells read: the selection ring is the accent, period and
    // fertile fills are the cycle phase Low colours, shared by both themes.
    val selectionLight get() = cycleAccentLight
    val selectionDark get() = cycleAccentDark
    val periodLight get() = phasePeriodLow
    val periodDark get() = phasePeriodLow
    val fertileLight get() = phaseOvulationLow
    val fertileDark get() = phaseOvulationLow
}

// ColorPalette.kt is a file of hex-named colours whose class name is ColorPalette, so the named
// entries are reached through this value.
val ColorPalette: ColorPaletteEntries = ColorPaletteEntries
