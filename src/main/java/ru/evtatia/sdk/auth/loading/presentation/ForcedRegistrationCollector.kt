package ru.evtatia.sdk.auth.loading.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import ru.evtatia.sdk.auth.loading.ForcedRegistrationEffect
import ru.evtatia.sdk.auth.router.AuthRoute
import viewmodel.ForcedRegistrationEventSink

internal class ForcedRegistrationCollector(
    private val eventSink: ForcedRegistrationEventSink,
    private val route: AuthRoute.AuthLoading,
    private val forcedRegistrationState: MutableState<Boolean>
) {

    /**
     * Sends the effect only while forcedRegistrationState is false. The state is not changed here,
     * so its owner must set it to stop repeated sends.
     */
    suspend fun collect(scope: CoroutineScope) {
        if (!forcedRegistrationState.value) {
            eventSink.send(ForcedRegistrationEffect(route.isForcedRegistration))
        }
    }
}
