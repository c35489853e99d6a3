package bp

import analytics.CustomEvent

/**
 * An action taken on the subscriptions screen; cancelEvent and restoreEvent set which one.
 */
class SubscriptionActionEvent : CustomEvent("Subscriptions Action") {

    fun cancelEvent(): SubscriptionActionEvent {
        put("action", "cancel")
        return this
    }

    fun restoreEvent(): SubscriptionActionEvent {
        put("action", "restore")
        return this
    }
}
