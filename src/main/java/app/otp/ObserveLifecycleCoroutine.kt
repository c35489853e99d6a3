/*
 * Restarts an ObserveBlock over the flow whenever the view model's lifecycle reaches the given
 * state, cancels it below that state, and returns once the lifecycle is destroyed.
 */
package app.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class ObserveLifecycleCoroutine(
    private val viewModel: ObservedViewModel,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    private val observer: ObservedViewModel,
) {

    suspend operator fun invoke() {
        viewModel.repeatOnLifecycle(
            state,
            ObserveBlock(flow, observer)
        )
    }
}
