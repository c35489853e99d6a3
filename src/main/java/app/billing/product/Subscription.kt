/*
 * Models a subscription whose price and period come from its ordered list of pricing phases.
 * priceDetails, recurringPhase and billingPeriod all resolve to the first Recurring phase, and
 * freeTrial takes the last FreeTrial phase or null. Identity fields are overridden here, so
 * ProductIdentity.fullId reads this class's offerId and planId even though the superclass receives
 * its defaults.
 */
package app.billing.product

class Subscription(
    override val productId: String,
    private val name: String?,
    override val title: String?,
    override val description: String?,
    val pricingPhases: List<PricingPhase>,
    override val purchaseDetails: RemoteStoryCategoryMapper?,
    override val offerId: String? = null,
    override val planId: String? = null,
) : StoreProduct(
    productId = productId,
    name = name,
    title = title,
    description = description,
) {

    /**
     * first() throws NoSuchElementException if no Recurring phase exists; recurringPhase and
     * billingPeriod behave the same way.
     */
    override val priceDetails: PriceDetails
        get() = pricingPhases
            .filterIsInstance<PricingPhase.Recurring>()
            .first()
            .priceDetails

    val recurringPhase: PricingPhase
        get() = pricingPhases
            .filterIsInstance<PricingPhase.Recurring>()
            .first()

    val billingPeriod get() = recurringPhase.billingPeriod

    val freeTrial
        get() = pricingPhases
            .filterIsInstance<PricingPhase.FreeTrial>()
            .lastOrNull()

    /**
     * Unlike InAppProduct, offerId, planId and purchaseDetails take part here, so two plans of one
     * product are unequal, and the phase lists must match in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Subscription) return false
        if (productId != other.productId) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (pricingPhases != other.pricingPhases) return false
        if (purchaseDetails != other.purchaseDetails) return false
        if (offerId != other.offerId) return false
        if (planId != other.planId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + pricingPhases.hashCode()
        result = 31 * result + (purchaseDetails?.hashCode() ?: 0)
        result = 31 * result + (offerId?.hashCode() ?: 0)
        result = 31 * result + (planId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Sub(productId=$productId, name=$name, title=$title, description=$description, " +
                "pricingPhases=$pricingPhases, purchaseDetails=$purchaseDetails, offerId=$offerId, " +
                "planId=$planId)"
    }

}
