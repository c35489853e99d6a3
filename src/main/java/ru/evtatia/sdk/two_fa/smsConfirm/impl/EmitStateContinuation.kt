package ru.evtatia.sdk.two_fa.smsConfirm.impl

import mvi.Output.ActionHolder

/*
* Passes the held value to showState
*/
internal suspend fun SmsConfirmReducer.EmitStateContinuation(actionHolder: ActionHolder) =
    showState(actionHolder.value())
