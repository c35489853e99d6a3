package ru.evtatia.sdk.two_fa.phoneCall.impl

import mvi.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class InitErrorShowStateAction(
    private val logic: PhoneCallBusinessLogic,
    private val action: Out.UpdateContext<PhoneCall.State.Init, PhoneCall.Action>
) {
    /**
     * Passes on the state from action.state; typed as State.Init, not Error.
     */
    suspend operator fun invoke() = logic.showState(action.state)
}
