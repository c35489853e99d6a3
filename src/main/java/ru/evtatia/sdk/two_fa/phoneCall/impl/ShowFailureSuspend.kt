/*
 * Turns a TechnicalFail action into a ShowFailure effect carrying its failure; any other action
 * fails the cast.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

private suspend fun PhoneCallReducer.showFailureSuspend(action: PhoneCall.Action) {
    showEffect(PhoneCall.Effect.ShowFailure((action as PhoneCall.Action.TechnicalFail).failure))
}
