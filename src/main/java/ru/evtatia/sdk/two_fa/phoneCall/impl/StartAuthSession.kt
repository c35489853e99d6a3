/*
 * Starts an authentication session for the content state's process id through the interactor, and
 * returns the action it yields.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class StartAuthSession(
    private val logic: PhoneCallBusinessLogic,
    private val content: PhoneCall.State.Content,
) {

    suspend operator fun invoke(): PhoneCall.Action {
        return logic.interactor.startAuthSession(processId = content.processId)
    }
}
