/*
 * Checks the typed code through the interactor against the code length expected by the Error
 * state's session.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ErrorCheckCodeAction(
    private val logic: PhoneCallBusinessLogic,
    private val action: PhoneCall.Action,
    private val error: PhoneCall.State.Error
) {
    /**
     * The action must be a CodeChanged; any other action type makes this cast throw
     * ClassCastException.
     */
    suspend operator fun invoke() = logic.interactor.checkCode(
        code = (action as PhoneCall.Action.CodeChanged).code,
        codeLength = error.session.codeLength
    )
}
