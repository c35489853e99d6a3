/*
 * On invoke, this callable asks the view model to handle a ProcessAcquireEvent keyed by the
 * route's processType and processId, then switches the shared acquireState flag off.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.runtime.MutableState
import ru.evtatia.sdk.auth.finishing.success.AcquireEvent
import ru.evtatia.sdk.auth.finishing.success.ProcessAcquireEvent
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

class AcquireRepeatAction(
    private val viewModel: RuntimeViewModel<*, AcquireEvent, *>,
    private val route: AuthRoute.AuthFinishingSuccess,
    private val acquireState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        viewModel.handleAction(ProcessAcquireEvent(route.processType, route.processId))
        // The order matters to observers: the event is handed to the view model first, and only
        // then does the flag become false.
        acquireState.value = false
    }
}
