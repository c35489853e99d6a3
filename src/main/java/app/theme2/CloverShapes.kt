/*
 * Supplies the default corner radii of 8, 12, 16, 20 and 28 dp, plus 14 dp for productCard.
 * CloverTheme uses this set both as its fallback and as its default argument.
 */
package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.ui.unit.dp

object CloverShapes {

    fun defaultShapes(): CloverShape {
        return CloverShape(
            productCard = RoundedCornerShape(14.dp),
            small = RoundedCornerShape(8.dp),
            medium = RoundedCornerShape(12.dp),
            large = RoundedCornerShape(16.dp),
            extraLarge = RoundedCornerShape(28.dp),
            bottomSheet = RoundedCornerShape(20.dp),
        )
    }
}
