/*
 * Stores one date's productivity entry, with a nullable block and an integer dayType.
 */
package app.productivity

import org.threeten.bp.LocalDate

data class ProductivityDay(
    val date: LocalDate,
    val block: ProductivityBlock?,
    val dayType: Int
)
