package ru.evtatia.sdk.two_fa.phoneCall.impl

import mvi.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ShowContentState(
    private val logic: PhoneCallBusinessLogic,
    private val transition: Out.UpdateContext<PhoneCall.State.Content, PhoneCall.Action>
) {

    /**
     * Suspends in logic.showState on transition.state; its resulting action is returned as is.
     */
    suspend operator fun invoke(): PhoneCall.Action {
        return logic.showState(transition.state)
    }
}
