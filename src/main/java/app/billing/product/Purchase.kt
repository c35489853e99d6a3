/*
 * Base for store purchases: token, product id, and acknowledgement and purchase flags.
 */
package app.billing.product

abstract class Purchase(
    open val token: String,
    open val productId: String,
    open val isAcknowledged: Boolean,
    open val isPurchased: Boolean,
)
