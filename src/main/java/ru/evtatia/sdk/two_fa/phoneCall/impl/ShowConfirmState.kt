package ru.evtatia.sdk.two_fa.phoneCall.impl

import mvi.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ShowConfirmState(
    private val logic: PhoneCallBusinessLogic,
    private val transition: Out.UpdateContext<PhoneCall.State.Confirm, PhoneCall.Action>
) {

    /**
     * Returns the action logic.showState yields for transition.state, without inspecting it here.
     */
    suspend operator fun invoke(): PhoneCall.Action {
        return logic.showState(transition.state)
    }
}
