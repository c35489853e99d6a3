package ru.evtatia.sdk.two_fa.phoneCall.impl

import mvi.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/**
 * Returns whatever showState gives back for step.state.
 */
private suspend fun PhoneCallReducer.emitStepFour(step: Out.UpdateContext<out PhoneCall.State, PhoneCall.Action>): Any? {
    return showState(step.state)
}
