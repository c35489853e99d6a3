/*
 * Starts an auth session through the interactor, using the process id carried by the Error state.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class InitErrorStartAuthSessionAction(
    private val logic: PhoneCallBusinessLogic,
    private val error: PhoneCall.State.Error
) {
    suspend operator fun invoke() = logic.interactor.startAuthSession(error.processId)
}
