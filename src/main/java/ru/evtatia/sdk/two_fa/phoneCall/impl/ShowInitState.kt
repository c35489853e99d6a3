package ru.evtatia.sdk.two_fa.phoneCall.impl

import mvi.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ShowInitState(
    private val logic: PhoneCallBusinessLogic,
    private val transition: Out.UpdateContext<PhoneCall.State.Init, PhoneCall.Action>
) {

    /**
     * Passes transition.state to logic.showState and returns the action that call yields.
     */
    suspend operator fun invoke(): PhoneCall.Action {
        return logic.showState(transition.state)
    }
}
