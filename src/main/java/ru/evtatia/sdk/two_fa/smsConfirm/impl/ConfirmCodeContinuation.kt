package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/*
* Confirms the entered code and maps the result to an action
*/
internal suspend fun SmsConfirmHolder.ConfirmCodeContinuation(confirm: SmsConfirm.State.Confirm): SmsConfirm.Action {
    val actionsImpl = interactor as SmsConfirmActionsImpl
    // Passes the session's remaining attempts, which confirmCode lowers only on an invalid code.
    return actionsImpl.confirmCode(confirm.processId,
        confirm.confirmCode,
        confirm.session.attemptsLeft)
}
