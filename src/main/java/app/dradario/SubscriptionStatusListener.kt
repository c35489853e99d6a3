/*
 * Callback that receives the new SubscriptionStatus when an implementer reports a change.
 */
package app.dradario

interface SubscriptionStatusListener {
	fun onStatusChanged(status: SubscriptionStatus)
}
