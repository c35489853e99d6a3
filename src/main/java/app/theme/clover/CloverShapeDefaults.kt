/*
 * Supplies the single shape set, rounding each slot's corners with its own radius, from 8dp
 * (small) to 28dp (extraLarge).
 */
package app.theme.clover

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

fun defaultShape() = CloverShape(
    productCard = RoundedCornerShape(14.dp),
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(16.dp),
    extraLarge = RoundedCornerShape(28.dp),
    bottomSheet = RoundedCornerShape(20.dp),
)
