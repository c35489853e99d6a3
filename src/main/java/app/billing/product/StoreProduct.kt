/*
 * Sealed base for InAppProduct and Subscription, holding ProductIdentity fields plus texts; each
 * subclass supplies purchase and price details.
 */
package app.billing.product

sealed class StoreProduct(
    override val productId: String,
    override val offerId: String? = null,
    override val planId: String? = null,
    private val name: String?,
    open val title: String?,
    open val description: String?,
) : ProductIdentity {

    abstract val purchaseDetails: RemoteStoryCategoryMapper?
    abstract val priceDetails: PriceDetails
}
