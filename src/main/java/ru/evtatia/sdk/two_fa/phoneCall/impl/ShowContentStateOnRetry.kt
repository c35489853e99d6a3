/*
 * Renders the content state produced by a retry transition by handing it to the business logic's
 * showState.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import mvi.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/**
 * Only the state of the transition is read; the rest of the update context is ignored here.
 */
internal class ShowContentStateOnRetry(
    private val logic: PhoneCallBusinessLogic,
    private val transition: Out.UpdateContext<PhoneCall.State.Content, PhoneCall.Action>
) {

    /**
     * Returns unchanged the action logic.showState yields when given transition.state.
     */
    suspend operator fun invoke(): PhoneCall.Action {
        return logic.showState(transition.state)
    }
}
