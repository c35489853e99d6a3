/*
 * Models a one-time store product: a StoreProduct with no offer or plan, so its fullId is just
 * productId, and with one fixed price.
 */
package app.billing.product

class InAppProduct(
    override val productId: String,
    private val name: String?,
    override val title: String?,
    override val description: String?,
    private val fullPriceDetails: PriceDetails,
) : StoreProduct(
    productId = productId,
    offerId = null,
    planId = null,
    name = name,
    title = title,
    description = description,
) {

    /**
     * Always null for this type.
     */
    override val purchaseDetails: RemoteStoryCategoryMapper? = null

    override val priceDetails: PriceDetails
        get() = fullPriceDetails

    /**
     * Equality is limited to InAppProduct, so a Subscription with the same productId never
     * matches, and all five constructor values must be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppProduct) return false
        if (productId != other.productId) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (fullPriceDetails != other.fullPriceDetails) return false

        return true
    }

    /**
     * Combines the same five values that equals compares, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + fullPriceDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "InApp(productId=$productId, name=$name, title=$title, description=$description, fullPriceDetails=$fullPriceDetails)"
    }
}
