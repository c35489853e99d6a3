package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.i_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ShowContentState(
    private val logic: PhoneCallBusinessLogic,
    private val transition: i_2.a_2<PhoneCall.State.Content, PhoneCall.Action>
) {

    /**
     * Suspends in logic.showState on transition.c(); its resulting action is returned as is.
     */
    suspend operator fun invoke(): PhoneCall.Action {
        return logic.showState(transition.c())
    }
}
