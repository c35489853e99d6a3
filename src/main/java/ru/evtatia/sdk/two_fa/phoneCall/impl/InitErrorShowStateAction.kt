package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.i_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class InitErrorShowStateAction(
    private val logic: PhoneCallBusinessLogic,
    private val action: i_2.a_2<PhoneCall.State.Init, PhoneCall.Action>
) {
    /**
     * Passes on the state from action.c(); typed as State.Init, not Error.
     */
    suspend operator fun invoke() = logic.showState(action.c())
}
