/*
 * Open base for purchases, exposing token, product id and acknowledgement and purchase flags.
 */
package app.billing3

abstract class Purchase2(
    open val token: String,
    open val productId: String,
    open val isAcknowledged: Boolean,
    open val isPurchased: Boolean
)
