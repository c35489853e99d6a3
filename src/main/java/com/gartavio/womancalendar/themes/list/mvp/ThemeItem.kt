package com.gartavio.womancalendar.themes.list.mvp

/**
 * One theme of the theme list: its index (the one ThemeSettingsActivity and ThemePreviewActivity
 * map to a style), whether it needs premium, and whether it is the profile's theme.
 */
data class ThemeItem(
    val theme: Int,
    val isPremium: Boolean,
    val isSelected: Boolean
)
