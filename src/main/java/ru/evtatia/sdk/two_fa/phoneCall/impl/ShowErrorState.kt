package ru.evtatia.sdk.two_fa.phoneCall.impl

import mvi.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ShowErrorState(
    private val logic: PhoneCallBusinessLogic,
    private val transition: Out.UpdateContext<PhoneCall.State.Error, PhoneCall.Action>
) {

    /**
     * Hands transition.state to logic.showState and returns the action it yields, unchanged.
     */
    suspend operator fun invoke(): PhoneCall.Action {
        return logic.showState(transition.state)
    }
}
