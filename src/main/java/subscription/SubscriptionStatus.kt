/*
 * Seven Benefit statuses, in which the subscription states drop the SUBSCRIPTION suffix.
 */
package subscription

enum class SubscriptionStatus {
    ACTIVE,
    CANCELLED,
    ACTIVE_TRIAL,
    CANCELLED_TRIAL,
    NOT_SUBSCRIPTION,
    INACTIVE,
    INACTIVE_TRIAL
}
