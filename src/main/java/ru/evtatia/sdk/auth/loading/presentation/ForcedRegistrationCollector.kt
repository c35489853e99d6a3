/*
 * Sends a ForcedRegistrationEffect with the route's forced-registration flag, but only while the
 * shared state reads false. It also nests Value, a LoadingAction that pairs an OAuth step with the
 * ESIA answer URI.
 */
package ru.evtatia.sdk.auth.loading.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import android.net.Uri
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.loading.ForcedRegistrationEffect
import ru.evtatia.sdk.auth.loading.LoadingAction
import ru.evtatia.sdk.auth.router.AuthRoute
import viewmodel.ForcedRegistrationEventSink

internal class ForcedRegistrationCollector(
    private val eventSink: ForcedRegistrationEventSink,
    private val route: AuthRoute.AuthLoading,
    private val forcedRegistrationState: MutableState<Boolean>
) {

    suspend fun collect(scope: CoroutineScope) {
        // This method reads the state but never sets it, so each call sends the effect again for
        // as long as the state stays false.
        if (!forcedRegistrationState.value) {
            // The effect carries the flag taken from the AuthLoading route, not the value of the
            // state.
            eventSink.send(ForcedRegistrationEffect(route.isForcedRegistration))
        }
    }

    /** The state services' (ESIA) answer [data] for [enterCode]. */
    data class Value(val enterCode: LoginProcessEnterOauthCode, val data: Uri) : LoadingAction
}
