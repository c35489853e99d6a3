/*
 * Invoking this callable dispatches a ProcessAcquireEvent for the route's process identifiers
 * through handleAction and afterwards writes false into the injected acquireState.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.runtime.MutableState
import ru.evtatia.sdk.auth.finishing.success.AcquireEvent
import ru.evtatia.sdk.auth.finishing.success.ProcessAcquireEvent
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

class AcquireRetryAction(
    private val viewModel: RuntimeViewModel<*, AcquireEvent, *>,
    private val route: AuthRoute.AuthFinishingSuccess,
    private val acquireState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        viewModel.handleAction(ProcessAcquireEvent(route.processType, route.processId))
        // The write happens after dispatch, so the state change follows the handleAction call and
        // never precedes it.
        acquireState.value = false
    }
}
