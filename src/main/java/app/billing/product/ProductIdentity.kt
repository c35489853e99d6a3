/*
 * Identifies a store product, optionally by plan and offer.
 */
package app.billing.product

interface ProductIdentity {
    val productId: String
    val offerId: String?
    val planId: String?

    val fullId: String
        get() = when {
            // A null planId drops offerId; otherwise the parts join with colons, for example
            // sub:monthly:trial.
            planId == null -> productId
            offerId == null -> "$productId:$planId"
            else -> "$productId:$planId:$offerId"
        }

    companion object
}
