/*
 * Seven subscription states, which unlike Entitlement.DetailedStatus include no REFUNDED.
 */
package subscription

enum class SubscriptionState {
    ACTIVE_TRIAL,
    CANCELLED_TRIAL,
    INACTIVE_TRIAL,
    ACTIVE_SUBSCRIPTION,
    CANCELLED_SUBSCRIPTION,
    INACTIVE_SUBSCRIPTION,
    NOT_SUBSCRIPTION,
}
