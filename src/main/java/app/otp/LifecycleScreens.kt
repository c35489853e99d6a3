package app.otp

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A screen that takes the events of its view model while its lifecycle allows
 * (repeatOnLifecycleCollect); it is itself the collector of the events.
 */
internal interface EventsScreen : LifecycleOwner, FlowCollector<Any?>

/**
 * Passes each event of the shared flow to the host screen; suspends until cancelled.
 */
internal suspend fun collectEvents(events: SharedFlow<*>, host: EventsScreen) {
    events.collect(host)
}

/**
 * A screen whose lifecycle bounds the collection of a state (repeatOnLifecycleCollect).
 */
internal interface StateScreen : LifecycleOwner

/**
 * Takes each state of the flow (repeatOnLifecycleCollect).
 */
internal fun interface StateConsumer {

    suspend fun consume(state: Any?)
}

/**
 * Passes each value of the state flow to the consumer; suspends until cancelled.
 */
internal suspend fun collectState(state: StateFlow<*>, consumer: StateConsumer) {
    state.collect { consumer.consume(it) }
}
