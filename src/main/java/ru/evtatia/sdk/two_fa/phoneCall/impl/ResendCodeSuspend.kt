/*
 * Asks the interactor to resend the code for the process id held in the Content state.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

private suspend fun PhoneCallReducer.resendCodeSuspend(content: PhoneCall.State.Content): Any {
    return interactor.resendCode(content.processId)
}
