/*
 * Turns a TechnicalFail action into a ShowFailure effect carrying the same failure, then emits
 * that effect through the business logic.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ShowFailureEffect(
    private val logic: PhoneCallBusinessLogic,
    private val action: PhoneCall.Action
) {

    suspend operator fun invoke() {
        // Any other action type makes this cast throw before an effect is shown.
        val effect = PhoneCall.Effect.ShowFailure(
            failure = (action as PhoneCall.Action.TechnicalFail).failure,
        )
        logic.showEffect(effect)
    }
}
