/*
 * While the lifecycle is at least lifecycleState, collects events from sharedFlow for host.
 * Collection is cancelled when the lifecycle drops below that state and restarts when it returns.
 */
package app.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow

internal suspend fun EventsScreen.repeatOnLifecycleCollect(
    lifecycleState: Lifecycle.State,
    sharedFlow: SharedFlow<*>,
    host: EventsScreen
) = repeatOnLifecycle(
    lifecycleState
) {
    collectEvents(sharedFlow, host)
}
