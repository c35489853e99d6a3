/*
 * Immutable record of one product right from a purchase store, with its payment kind, detailed
 * status and optional plan and offer ids.
 */
package subscription

/**
 * Право пользователя на продукт: подписка или покупка.
 *
 * @param paymentType как был совершен платеж
 */
data class Entitlement(
    val productId: String,
    val purchaseStore: PurchaseStore,
    val paymentType: PaymentType,
    val detailedStatus: DetailedStatus,
    val basePlan: String?,
    val offerId: String?
) {

    enum class PaymentType {
        SUBSCRIPTION,
        PURCHASE,
    }

    /**
     * There are eight states: trial and subscription each split into active, cancelled and
     * inactive, plus NOT_SUBSCRIPTION and REFUNDED.
     */
    enum class DetailedStatus {
        ACTIVE_TRIAL,
        CANCELLED_TRIAL,
        INACTIVE_TRIAL,
        ACTIVE_SUBSCRIPTION,
        CANCELLED_SUBSCRIPTION,
        INACTIVE_SUBSCRIPTION,
        NOT_SUBSCRIPTION,
        REFUNDED;

        companion object {
            /**
             * Cancelled states count here, while the INACTIVE states, NOT_SUBSCRIPTION and
             * REFUNDED are in neither list.
             */
            val activeOrCancelledStatuses = listOf(
                ACTIVE_TRIAL,
                CANCELLED_TRIAL,
                ACTIVE_SUBSCRIPTION,
                CANCELLED_SUBSCRIPTION,
            )
            /**
             * This list is a strict subset of activeOrCancelledStatuses.
             */
            val activeStatuses = listOf(
                ACTIVE_TRIAL,
                ACTIVE_SUBSCRIPTION,
            )
        }
    }
}
