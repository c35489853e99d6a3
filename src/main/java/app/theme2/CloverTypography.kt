/*
 * Holds the text styles the Clover theme exposes, filled by CloverTypographies.fromM3 and provided
 * by CloverTheme; alias getters map other names onto these seventeen styles.
 */
package app.theme2

import androidx.compose.ui.text.TextStyle

/**
 * Only the constructor properties take part in equals, hashCode and copy; the aliases below are
 * plain getters, so they follow any copied values.
 */
data class CloverTypography(
    val headlineLarge: TextStyle,
    val headlineLargeMedium: TextStyle,
    val headlineMediumBold: TextStyle,
    val headlineSmall: TextStyle,

    val titleLarge: TextStyle,
    val titleLargeMedium: TextStyle,

    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodyMediumBold: TextStyle,

    val bodySmall: TextStyle,
    val bodySmallMedium: TextStyle,

    val bodyTiny: TextStyle,
    val bodyTinyMedium: TextStyle,
    val bodyTinyBold: TextStyle,

    val labelLarge: TextStyle,
    val labelMedium: TextStyle,

    val buttonMedium: TextStyle,
) {
    // Other names screens read these styles under, each one of the styles above.
    val h5: TextStyle get() = headlineSmall
    /**
     * h6, head6 and titleMedium all resolve to titleLargeMedium, the 20 sp medium style.
     */
    val h6: TextStyle get() = titleLargeMedium
    val head6: TextStyle get() = titleLargeMedium
    val heading: TextStyle get() = headlineSmall
    val headline: TextStyle get() = headlineSmall
    val title: TextStyle get() = titleLarge
    val titleMedium: TextStyle get() = titleLargeMedium
    /**
     * titleSmall is bodyMediumBold, which fromM3 sets to FontWeight.Medium at 14 sp.
     */
    val titleSmall: TextStyle get() = bodyMediumBold
    val toolbarTitle: TextStyle get() = titleLarge
    val footnote: TextStyle get() = bodySmall
    val subtitle: TextStyle get() = bodyLarge
    val subtitle1: TextStyle get() = bodyLarge
    val body: TextStyle get() = bodyLarge
    val body1: TextStyle get() = bodyLarge
    val body2: TextStyle get() = bodyMedium
    val caption: TextStyle get() = bodySmall
    val captionEmphasized: TextStyle get() = bodySmallMedium
    val label: TextStyle get() = labelMedium
    val badge: TextStyle get() = labelMedium
    val button: TextStyle get() = buttonMedium
    /**
     * Unlike the other aliases, this builds a new bold copy of bodyLarge on each read.
     */
    val bodyLBold: TextStyle get() = bodyLarge.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
}
