/*
 * Paired selected and not-selected colours for a product item's background, title and price, plus
 * icon settings.
 */
package app.paywall

import androidx.compose.ui.graphics.Color

data class ProductStyle(
    val bg: Bg,
    val title: Title,
    val price: Price,
    val icon: Icon
) {

    data class Bg(
        val selectedColor: Color,
        val notSelectedColor: Color
    )

    data class Title(
        val selectedColor: Color,
        val notSelectedColor: Color
    )

    data class Price(
        val selectedColor: Color,
        val notSelectedColor: Color
    )

    /**
     * Icons are given as Int values, one for each selection state, and each has its own tint
     * colour.
     */
    data class Icon(
        val selected: Int,
        val notSelected: Int,
        val selectedTint: Color,
        val notSelectedTint: Color
    )
}
