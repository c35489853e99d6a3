package store

import com.gartavio.womancalendar.paywall.extras.product.ProductPair

/**
 * The products the generic paywall offers: the yearly plan (upper card) and the monthly plan
 * (lower card).
 */
data class ProductsBundle(
    val yearly: ProductPair,
    val monthly: ProductPair
)
