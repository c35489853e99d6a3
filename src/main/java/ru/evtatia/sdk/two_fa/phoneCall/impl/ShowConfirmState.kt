package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.i_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ShowConfirmState(
    private val logic: PhoneCallBusinessLogic,
    private val transition: i_2.a_2<PhoneCall.State.Confirm, PhoneCall.Action>
) {

    /**
     * Returns the action logic.showState yields for transition.c(), without inspecting it here.
     */
    suspend operator fun invoke(): PhoneCall.Action {
        return logic.showState(transition.c())
    }
}
