/*
 * Models one entry in a theme choice: either following the system theme or a specific Theme, each
 * marked as selected or not.
 */
package app.theme2

import app.dradario.Theme

/**
 * isSelected is open so each data subclass overrides it and includes it in equals, copy and its
 * own toString.
 */
sealed class ThemeOption(open val isSelected: Boolean) {
    data class SystemThemeOption(
        override val isSelected: Boolean
    ) : ThemeOption(isSelected = isSelected) {
        override fun toString(): String = "AsSystem(isSelected=$isSelected)"
    }

    data class ExplicitThemeOption(
        override val isSelected: Boolean,
        val theme: Theme
    ) : ThemeOption(isSelected = isSelected) {
        override fun toString(): String = "Theme(isSelected=$isSelected, theme=$theme)"
    }
}
