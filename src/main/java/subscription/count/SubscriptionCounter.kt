/*
 * Turns subscriber counts into a debounced Subscribed or Unsubscribed state. subscribe and
 * unsubscribe change an atomic counter and send events into a buffered channel. That channel is
 * collected eagerly in scope into a state flow that starts at Unsubscribed.
 */
package subscription.count

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn

class SubscriptionCounter(
    scope: CoroutineScope, private val repeatOnSubscribedStopTimeout: Long,
) : SubscriptionTracker {
	private val subscriptionEvents = Channel<SubscriptionState>(Channel.BUFFERED)

	// Subscribed passes through at once; Unsubscribed only after the stop timeout without a new event.
	private val subscriptionCount: Flow<SubscriptionState> = subscriptionEvents
		.receiveAsFlow()
		.debounce { timeoutFor(it) }
		.stateIn(
			scope = scope,
			started = SharingStarted.Eagerly,
			initialValue = SubscriptionState.Unsubscribed,
		)

	private val subscribers = AtomicInteger(0)

	private fun timeoutFor(state: SubscriptionState) =
		if (state == SubscriptionState.Unsubscribed) repeatOnSubscribedStopTimeout else 0L

	override suspend fun unsubscribe() {
		// The count is clamped at zero, so extra unsubscribe calls never make it negative.
		val numSubscribers = subscribers.updateAndGet { x ->
			if (x > 0) x - 1 else 0
		}

		// Only the last subscriber to leave sends Unsubscribed. For example, with 2 subscribers
		// the first call leaves 1 and sends nothing.
		if (numSubscribers == 0) {
			subscriptionEvents.send(SubscriptionState.Unsubscribed)
		}
	}

	override suspend fun subscribe() {
		subscribers.incrementAndGet()
		subscriptionEvents.send(SubscriptionState.Subscribed)
	}
}
