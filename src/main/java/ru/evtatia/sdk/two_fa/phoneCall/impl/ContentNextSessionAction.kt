/*
 * Asks the interactor for the next available session option, using the next session type held by
 * the Content state.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ContentNextSessionAction(
    private val logic: PhoneCallBusinessLogic,
    private val content: PhoneCall.State.Content
) {
    suspend operator fun invoke() = logic.interactor.nextAvailableSessionOption(content.nextSessionType)
}
