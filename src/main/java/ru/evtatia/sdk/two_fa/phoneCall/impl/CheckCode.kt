/*
 * Asks the interactor to check a typed code against the session's expected code length, and
 * returns the action it yields.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class CheckCode(
    private val logic: PhoneCallBusinessLogic,
    private val action: PhoneCall.Action,
    private val content: PhoneCall.State.Content,
) {

    suspend operator fun invoke(): PhoneCall.Action {
        // The action must be CodeChanged, or the cast throws.
        return logic.interactor.checkCode(
            code = (action as PhoneCall.Action.CodeChanged).code,
            codeLength = content.session.codeLength,
        )
    }
}
