/*
 * Invoking this callable sends a ProcessAcquireEvent, built from the route's processType and
 * processId, to the view model's handleAction and then sets the shared acquireState flag to false.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.runtime.MutableState
import ru.evtatia.sdk.auth.finishing.success.AcquireEvent
import ru.evtatia.sdk.auth.finishing.success.ProcessAcquireEvent
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

class AcquireRefreshAction(
    private val viewModel: RuntimeViewModel<*, AcquireEvent, *>,
    private val route: AuthRoute.AuthFinishingSuccess,
    private val acquireState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        viewModel.handleAction(ProcessAcquireEvent(route.processType, route.processId))
        // The flag is cleared only after handleAction has returned, so readers of this Compose
        // state see false after the event is dispatched.
        acquireState.value = false
    }
}
