/*
 * Emits an OpenNextAvailableSession effect through the business logic, carrying the next session
 * type held by the Error state.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ErrorOpenSessionEffect(
    private val logic: PhoneCallBusinessLogic,
    private val error: PhoneCall.State.Error
) {
    suspend operator fun invoke() = logic.showEffect(PhoneCall.Effect.OpenNextAvailableSession(error.nextSessionType))
}
