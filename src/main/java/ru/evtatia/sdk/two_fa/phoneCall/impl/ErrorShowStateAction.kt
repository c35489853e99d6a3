package ru.evtatia.sdk.two_fa.phoneCall.impl

import mvi.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ErrorShowStateAction(
    private val logic: PhoneCallBusinessLogic,
    private val action: Out.UpdateContext<PhoneCall.State.Content, PhoneCall.Action>
) {
    /**
     * Passes on the state from action.state; reads nothing else from the action.
     */
    suspend operator fun invoke() = logic.showState(action.state)
}
