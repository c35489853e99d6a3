/*
 * These are the two states that SubscriptionCounter sends through its debounced channel.
 */
package subscription.count

enum class SubscriptionState {
	Unsubscribed, Subscribed
}
