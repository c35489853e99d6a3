package paywall.jackpot.ui

import androidx.compose.ui.text.AnnotatedString

/**
 * The price a product card shows: a discounted one also carries the per-month line above it.
 */
sealed class SubscriptionPrice {
    abstract val price: AnnotatedString

    data class Discounted(
        val pricePerMonth: AnnotatedString,
        val discountedPrice: AnnotatedString,
    ) : SubscriptionPrice() {
        override val price: AnnotatedString get() = discountedPrice
    }

    data class Regular(
        val regularPrice: AnnotatedString,
    ) : SubscriptionPrice() {
        override val price: AnnotatedString get() = regularPrice
    }
}
