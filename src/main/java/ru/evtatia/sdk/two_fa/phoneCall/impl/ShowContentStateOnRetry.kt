package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.i_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ShowContentStateOnRetry(
    private val logic: PhoneCallBusinessLogic,
    private val transition: i_2.a_2<PhoneCall.State.Content, PhoneCall.Action>
) {

    /**
     * Returns unchanged the action logic.showState yields when given transition.c().
     */
    suspend operator fun invoke(): PhoneCall.Action {
        return logic.showState(transition.c())
    }
}
