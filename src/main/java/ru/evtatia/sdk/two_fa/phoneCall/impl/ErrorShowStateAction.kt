package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.i_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ErrorShowStateAction(
    private val logic: PhoneCallBusinessLogic,
    private val action: i_2.a_2<PhoneCall.State.Content, PhoneCall.Action>
) {
    /**
     * Passes on the state from action.c(); reads nothing else from the action.
     */
    suspend operator fun invoke() = logic.showState(action.c())
}
