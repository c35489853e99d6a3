/*
 * Calling this function value sends a ProcessAcquireEvent for the route's processType and
 * processId into the view model and then resets the acquireState flag it shares with its creator.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.runtime.MutableState
import ru.evtatia.sdk.auth.finishing.success.AcquireEvent
import ru.evtatia.sdk.auth.finishing.success.ProcessAcquireEvent
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

class AcquireReloadAction(
    private val viewModel: RuntimeViewModel<*, AcquireEvent, *>,
    private val route: AuthRoute.AuthFinishingSuccess,
    private val acquireState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        viewModel.handleAction(ProcessAcquireEvent(route.processType, route.processId))
        // The reset runs after dispatch, and writing this Compose state notifies every reader of
        // acquireState.
        acquireState.value = false
    }
}
