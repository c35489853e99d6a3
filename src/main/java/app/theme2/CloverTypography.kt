package app.theme2

import androidx.compose.ui.text.TextStyle

/**
 * Every style is required, so fromM3 must supply each of them.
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
)
