package bp

import analytics.CustomEvent

/**
 * A subscription product was opened from the subscriptions screen.
 */
class SubscriptionProductEvent : CustomEvent("Subscription Product")
