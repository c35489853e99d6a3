package ru.evtatia.sdk.two_fa.smsConfirm.impl

import mvi.Out
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/*
* Passes the held value to showState
*/
internal suspend fun SmsConfirmReducer.EmitStateContinuation(actionHolder: Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>) =
    showState(actionHolder.state)
