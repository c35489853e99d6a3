package ru.evtatia.sdk.two_fa.smsConfirm.impl

import mvi.EffectHolder
import mvi.Output.ActionHolder

/*
* Passes the held value to the effect emitter
*/
internal suspend fun EffectHolder.EmitActionContinuation(actionHolder: ActionHolder) =
    effect(actionHolder.value())
