/*
 * Emits the effect that reports a successful phone-call code confirmation.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

private suspend fun PhoneCallReducer.confirmSuccessSuspend() {
    showEffect(PhoneCall.Effect.ConfirmPhoneCallSuccess)
}
