/*
 * Chooses how to continue: with no next session type it restarts the session, otherwise it
 * forwards to the next available one.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

private suspend fun PhoneCallReducer.nextSessionSuspend(content: PhoneCall.State.Content): PhoneCall.Action {
    return if (content.nextSessionType == null) {
        PhoneCall.Action.RestartSession
    } else {
        PhoneCall.Action.ForwardToNextAvailableSession
    }
}
