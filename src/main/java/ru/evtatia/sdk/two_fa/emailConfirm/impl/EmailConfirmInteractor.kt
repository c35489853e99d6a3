package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

/**
 * Work of the email confirmation screen; each call answers with the next action for the reducer.
 */
internal interface EmailConfirmInteractor {

    suspend fun restartSession(processId: String): EmailConfirm.Action

    suspend fun confirmCode(processId: String, confirmCode: String, attempts: Int): EmailConfirm.Action
}
