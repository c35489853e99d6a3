package com.gartavio.womancalendar.utils

/**
 * The names of the themes by the index that ThemeSettingsActivity and ThemePreviewActivity map to
 * a style (the names of those styles); any other index is the Light theme, as there.
 */
object ThemeNames {

    @JvmStatic
    fun getName(theme: Int): String = when (theme) {
        1 -> "Dark"
        2 -> "Paris Light"
        3 -> "Paris Dark"
        4 -> "Pastel Pink"
        5 -> "Pastel Blue"
        6 -> "Berry"
        7 -> "Tropics"
        else -> "Light"
    }
}
