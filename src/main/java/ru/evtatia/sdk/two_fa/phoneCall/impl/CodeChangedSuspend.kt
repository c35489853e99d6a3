/*
 * Maps a typed code to the follow-up action, starting confirmation once the code is complete.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

private suspend fun PhoneCallReducer.codeChangedSuspend(action: PhoneCall.Action, content: PhoneCall.State.Content): Any {
    val code = (action as PhoneCall.Action.CodeChanged).code
    // Only an exact length match confirms; with codeLength 4, "123" or "12345" yields UpdateCode.
    return if (code.length == content.session.codeLength) {
        //start confirmation
        PhoneCall.Action.ConfirmCode(code)
    } else {
        PhoneCall.Action.UpdateCode(code)
    }
}
