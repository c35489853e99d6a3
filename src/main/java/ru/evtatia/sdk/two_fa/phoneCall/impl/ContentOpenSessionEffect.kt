/*
 * Emits an OpenNextAvailableSession effect through the business logic, carrying the next session
 * type held by the Content state.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ContentOpenSessionEffect(
    private val logic: PhoneCallBusinessLogic,
    private val content: PhoneCall.State.Content
) {
    suspend operator fun invoke() = logic.showEffect(PhoneCall.Effect.OpenNextAvailableSession(content.nextSessionType))
}
