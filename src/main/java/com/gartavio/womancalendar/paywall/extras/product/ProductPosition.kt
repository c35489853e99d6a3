package com.gartavio.womancalendar.paywall.extras.product

/**
 * Which card of the generic paywall a product sits on: the upper (yearly) or the lower (monthly).
 */
enum class ProductPosition {
    UPPER,
    LOWER
}
