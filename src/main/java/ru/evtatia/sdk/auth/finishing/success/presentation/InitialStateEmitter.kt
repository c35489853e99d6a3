/*
 * Chooses exactly one opening event from the route's fields and passes it to the view model
 * through handleAction on each emit call. A whitespace-only accessToken counts as absent, because
 * isBlank is used.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import ru.evtatia.sdk.auth.finishing.success.ApplicationInfoEvent
import ru.evtatia.sdk.auth.finishing.success.AcquireEvent
import ru.evtatia.sdk.auth.finishing.success.BindSocialEvent
import ru.evtatia.sdk.auth.finishing.success.ProcessAcquireEvent
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

class InitialStateEmitter(
    private val route: AuthRoute.AuthFinishingSuccess,
    private val viewModel: RuntimeViewModel<*, AcquireEvent, *>
) {
    suspend fun emit() {
        // Without an access token the process is acquired; otherwise the social account is bound
        if (route.accessToken.isBlank()) {
            // A non-null applicationInfo takes priority and yields an ApplicationInfoEvent. Only
            // when it is null does the code fall back to ProcessAcquireEvent with the route's
            // processType and processId.
            val initialEvent: AcquireEvent = route.applicationInfo?.let {
                ApplicationInfoEvent(it)
            } ?: ProcessAcquireEvent(
                processType = route.processType,
                processId = route.processId
            )
            viewModel.handleAction(initialEvent)
        } else {
            viewModel.handleAction(
                BindSocialEvent(
                    processType = route.processType,
                    accessToken = route.accessToken,
                    bindSocialAccountResult = route.bindSocialAccountResult
                )
            )
        }
    }
}
