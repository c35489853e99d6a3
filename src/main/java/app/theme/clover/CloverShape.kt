package app.theme.clover

import androidx.compose.ui.graphics.Shape

/**
 * All six slots share the Shape type; defaultShape fills each one.
 */
data class CloverShape(
    val productCard: Shape,
    val small: Shape,
    val medium: Shape,
    val large: Shape,
    val extraLarge: Shape,
    val bottomSheet: Shape,
)
