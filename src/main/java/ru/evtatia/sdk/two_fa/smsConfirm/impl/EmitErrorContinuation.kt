package ru.evtatia.sdk.two_fa.smsConfirm.impl

import mvi.Output.ActionHolder

/**
 * Shows the error through showState, the same path as loading and normal states.
 */
internal suspend fun SmsConfirmReducer.EmitErrorContinuation(actionHolder: ActionHolder) =
    showState(actionHolder.value())
