package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/**
 * Work of the SMS confirmation screen; each call answers with the next action for the reducer.
 */
internal interface SmsConfirmInteractor {

    suspend fun confirmCode(processId: String, confirmCode: String, attemptsLeft: Int): SmsConfirm.Action

    suspend fun startSession(processId: String): SmsConfirm.Action
}
