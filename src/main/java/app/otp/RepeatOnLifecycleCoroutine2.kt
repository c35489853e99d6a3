/*
 * While the lifecycle is at least lifecycleState, collects stateFlow into consumer. Collection is
 * cancelled when the lifecycle drops below that state and restarts when it returns.
 */
package app.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

internal suspend fun StateScreen.repeatOnLifecycleCollect(
    lifecycleState: Lifecycle.State,
    stateFlow: StateFlow<*>,
    consumer: StateConsumer
) = repeatOnLifecycle(
    lifecycleState
) {
    collectState(stateFlow, consumer)
}
