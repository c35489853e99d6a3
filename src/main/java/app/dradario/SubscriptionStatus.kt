/*
 * Subscription states for this package, separate from the app.billing2 SubscriptionStatus.
 */
package app.dradario

enum class SubscriptionStatus {
	DEFAULT,
	RESUBSCRIBED,
	TRIAL_ACTIVATED,
}
