/*
 * Submits a code for confirmation through the interactor, together with the process id and the
 * remaining attempts taken from the current content state.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ConfirmCode(
    private val logic: PhoneCallBusinessLogic,
    private val content: PhoneCall.State.Content,
    private val action: PhoneCall.Action
) {

    suspend operator fun invoke(): PhoneCall.Action {
        // The action must be ConfirmCode, or the cast throws.
        return logic.interactor.confirmCode(
            processId = content.processId,
            code = (action as PhoneCall.Action.ConfirmCode).code,
            attemptsLeft = content.session.attemptsLeft
        )
    }
}
