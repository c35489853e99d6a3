/*
 * This is the contract for reporting when a subscription starts and ends, and both calls suspend.
 */
package subscription.count

interface SubscriptionTracker {
	suspend fun subscribe()

	suspend fun unsubscribe()
}
