package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.i_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ShowInitState(
    private val logic: PhoneCallBusinessLogic,
    private val transition: i_2.a_2<PhoneCall.State.Init, PhoneCall.Action>
) {

    /**
     * Passes transition.c() to logic.showState and returns the action that call yields.
     */
    suspend operator fun invoke(): PhoneCall.Action {
        return logic.showState(transition.c())
    }
}
