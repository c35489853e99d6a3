package app.theme2

import a3.j3_2

/**
 * Every style is required, so fromM3 must supply each of them.
 */
data class CloverTypography(
    val headlineLarge: j3_2,
    val headlineLargeMedium: j3_2,
    val headlineMediumBold: j3_2,
    val headlineSmall: j3_2,

    val titleLarge: j3_2,
    val titleLargeMedium: j3_2,

    val bodyLarge: j3_2,
    val bodyMedium: j3_2,
    val bodyMediumBold: j3_2,

    val bodySmall: j3_2,
    val bodySmallMedium: j3_2,

    val bodyTiny: j3_2,
    val bodyTinyMedium: j3_2,
    val bodyTinyBold: j3_2,

    val labelLarge: j3_2,
    val labelMedium: j3_2,

    val buttonMedium: j3_2,
)
