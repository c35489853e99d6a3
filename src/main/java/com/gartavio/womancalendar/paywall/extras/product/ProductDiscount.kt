package com.gartavio.womancalendar.paywall.extras.product

/**
 * The discount badge of a ProductCardWithDiscount.
 */
object ProductDiscount {

    /** DEFAULT draws the badge in the discount colours of the card's ProductConfig. */
    enum class Style {
        DEFAULT
    }
}
