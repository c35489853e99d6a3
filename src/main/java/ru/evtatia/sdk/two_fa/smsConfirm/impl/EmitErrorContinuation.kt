/*
 * Forwards the state carried by an update context to the reducer's showState, unchanged.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import mvi.Out
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal suspend fun SmsConfirmReducer.EmitErrorContinuation(actionHolder: Out.UpdateContext<SmsConfirm.State, SmsConfirm.Action>) =
    showState(actionHolder.state)
