/*
 * Holds the app's named text styles as one immutable value. As a data class, two instances with
 * equal styles compare equal; create builds it from a Material Typography.
 */
package app.theme.clover

import androidx.compose.ui.text.TextStyle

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
)
