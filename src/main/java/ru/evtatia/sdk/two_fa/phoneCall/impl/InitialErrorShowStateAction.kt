package ru.evtatia.sdk.two_fa.phoneCall.impl

import mvi.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class InitialErrorShowStateAction(
    private val logic: PhoneCallBusinessLogic,
    private val action: Out.UpdateContext<PhoneCall.State.InitialError, PhoneCall.Action>
) {
    /**
     * Passes on the state from action.state; typed as State.InitialError.
     */
    suspend operator fun invoke() = logic.showState(action.state)
}
