package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/*
* Restarts the SMS session for the process of the error state
*/
internal suspend fun SmsConfirmReducer.ErrorRetryContinuation(error: SmsConfirm.State.Error): SmsConfirm.Action {
    // Retries with the process id held by the error state. The cast throws unless the interactor
    // is a SmsConfirmActionsImpl.
    return (interactor as SmsConfirmActionsImpl).startSession(error.processId)
}
