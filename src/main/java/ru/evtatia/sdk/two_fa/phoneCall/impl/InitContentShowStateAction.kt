package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.i_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class InitContentShowStateAction(
    private val logic: PhoneCallBusinessLogic,
    private val action: i_2.a_2<PhoneCall.State.Content, PhoneCall.Action>
) {
    /**
     * Passes on the state from action.c(); typed as State.Content.
     */
    suspend operator fun invoke() = logic.showState(action.c())
}
