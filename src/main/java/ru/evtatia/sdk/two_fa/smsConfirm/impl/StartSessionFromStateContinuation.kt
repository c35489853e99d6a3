package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/*
* Starts the SMS session for the process of the current state
*/
internal suspend fun SmsConfirmHolder.StartSessionFromStateContinuation(): SmsConfirm.Action {
    // Takes the process id from the current state, not from an argument.
    return (interactor as SmsConfirmActionsImpl).startSession(state.processId)
}
