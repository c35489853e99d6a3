/*
 * Does the same confirmation call as confirmCodeRetry, but reads the process id and attempts left
 * from the Confirm state.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

private suspend fun PhoneCallReducer.confirmCodeSuspend(
    confirmState: PhoneCall.State.Confirm,
    action: PhoneCall.Action
): Any {
    return interactor.confirmCode(
        confirmState.processId,
        (action as PhoneCall.Action.ConfirmCode).code,
        confirmState.session.attemptsLeft
    )
}
