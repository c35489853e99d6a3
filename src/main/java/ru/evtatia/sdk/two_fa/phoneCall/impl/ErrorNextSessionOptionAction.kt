/*
 * Asks the interactor for the next available session option, using the next session type held by
 * the Error state.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ErrorNextSessionOptionAction(
    private val logic: PhoneCallBusinessLogic,
    private val error: PhoneCall.State.Error
) {
    suspend operator fun invoke() = logic.interactor.nextAvailableSessionOption(error.nextSessionType)
}
