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
) {
    // Other names screens read these shapes under, each one of the shapes above.
    val button: Shape get() = extraLarge
    val buttonRound: Shape get() = extraLarge
    val card: Shape get() = medium
    val dialog: Shape get() = extraLarge
}
