package app.theme2

import y1.s1_2

/**
 * Every field is required, and defaultShapes sets all six.
 */
data class CloverShape(
    val productCard: s1_2,
    val small: s1_2,
    val medium: s1_2,
    val large: s1_2,
    val extraLarge: s1_2,
    val bottomSheet: s1_2,
)
