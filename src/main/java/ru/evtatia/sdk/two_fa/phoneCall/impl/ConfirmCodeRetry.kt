/*
 * Sends a ConfirmCode action's code to the interactor from the Content state, together with the
 * process id and attempts left.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

private suspend fun PhoneCallReducer.confirmCodeRetry(content: PhoneCall.State.Content, action: PhoneCall.Action): Any {
    return interactor.confirmCode(
        content.processId,
        (action as PhoneCall.Action.ConfirmCode).code,
        content.session.attemptsLeft
    )
}
