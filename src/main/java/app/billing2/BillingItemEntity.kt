package app.billing2

/**
 * This class holds specifics about billing item
 */
data class BillingItemEntity(
    val productId: String, // product/subscription id
    val paymentType: PaymentType, // subscription/purchase
    val status: PurchaseStatus, // active/cancelled/refunded etc
    val purchaseStore: PurchaseStore, // PriroTec/Google Play
    val detailedStatus: DetailedStatus // detailed status of subscription
) {
    /**
     * All values but ACTIVE_SUBSCRIPTION map one-to-one in BillingItemMapper, and that one falls
     * back to ACTIVE.
     */
    enum class DetailedStatus {
        ACTIVE_TRIAL,
        CANCELLED_TRIAL,
        INACTIVE_TRIAL,
        ACTIVE_SUBSCRIPTION,
        CANCELLED_SUBSCRIPTION,
        INACTIVE_SUBSCRIPTION,
        NOT_SUBSCRIPTION
    }

    enum class PaymentType {
        SUBSCRIPTION,
        PURCHASE
    }

    /**
     * BillingItemMapper reads detailedStatus only, never this status.
     */
    enum class PurchaseStatus {
        NOT_SUBSCRIPTION,
        ACTIVE,
        INACTIVE,
        CANCELLED,
        REFUNDED,
        UNKNOWN
    }
}
