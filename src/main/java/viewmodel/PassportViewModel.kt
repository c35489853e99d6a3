/*
 * Starts the account profile feature in LoadingState and queues an AccessTokenEvent at once; a
 * null token is sent as an empty string. PassportBusinessLogic, built with the server, handles
 * that event and any event sent through emit. The state, event and label properties expose the
 * runtime's states, effects and exceptions.
 */
package viewmodel

import mvi.Out
import mvi.input
import ru.evtatia.sdk.auth.passport.AccessTokenEvent
import ru.evtatia.sdk.auth.passport.LoadingState
import ru.evtatia.sdk.auth.passport.PassportBusinessLogic
import ru.evtatia.sdk.auth.passport.PassportEvent
import ru.evtatia.sdk.auth.passport.PassportInteractor
import ru.evtatia.sdk.auth.passport.PassportProfileEffect
import ru.evtatia.sdk.auth.passport.PassportState
import ru.evtatia.sdk.march.RuntimeViewModel

/** The account profile's view model: reads the account of [accessToken] from [server] first. */
class PassportViewModel(
    server: PassportInteractor,
    accessToken: String?,
) : RuntimeViewModel<PassportState, PassportEvent, PassportProfileEffect>(
    "PassportProfile",
    { Out<PassportState, PassportEvent>(LoadingState) { input { AccessTokenEvent(accessToken.orEmpty()) } } },
    { PassportBusinessLogic(showState, showEffect, server) },
) {

    fun emit(event: PassportEvent) = handleAction(event)

    val state get() = states

    val event get() = effects

    val label get() = exceptions
}
