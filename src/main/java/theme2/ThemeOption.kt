/*
 * A theme choice, either following the system or a specific ThemeType, each carrying its selected
 * flag.
 */
package theme2

import onboarding7.ThemeType

sealed class ThemeOption(open val isSelected: Boolean) {
    data class AsSystem(
        override val isSelected: Boolean
    ) : ThemeOption(isSelected)

    data class Theme(
        override val isSelected: Boolean,
        val theme: ThemeType
    ) : ThemeOption(isSelected)
}
