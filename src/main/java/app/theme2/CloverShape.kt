package app.theme2

import androidx.compose.ui.graphics.Shape

/**
 * Every field is required, and defaultShapes sets all six.
 */
data class CloverShape(
    val productCard: Shape,
    val small: Shape,
    val medium: Shape,
    val large: Shape,
    val extraLarge: Shape,
    val bottomSheet: Shape,
)
