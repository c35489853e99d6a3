/*
 * Retries after an initial error by starting a fresh SMS session for the same process id.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/*
* Initial error retry
*/
internal suspend fun SmsConfirmReducer.InitialErrorRetryContinuation(state: SmsConfirm.State.InitialError): SmsConfirm.Action {
    return (interactor as SmsConfirmActionsImpl).startSession(state.processId)
}
