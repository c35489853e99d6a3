package app.billing2

/**
 * Mapped from DetailedStatus, with trial and paid states kept separate.
 */
enum class SubscriptionStatus {
    /**
     * Active subscription
     */
    ACTIVE,

    CANCELLED,

    /**
     * Active trial
     */
    ACTIVE_TRIAL,

    CANCELLED_TRIAL,

    /**
     * No subscription at all
     */
    NOT_SUBSCRIPTION,

    INACTIVE,

    INACTIVE_TRIAL
}
