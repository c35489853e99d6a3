/*
 * Emits an effect to open the next available session, passing nextSessionType as it stands,
 * including null.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

private suspend fun PhoneCallReducer.openNextSessionSuspend(content: PhoneCall.State.Content) {
    showEffect(PhoneCall.Effect.OpenNextAvailableSession(content.nextSessionType))
}
