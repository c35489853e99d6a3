/*
 * Turns repository calls for SMS confirmation into SmsConfirm actions. Each method casts the
 * repository to AuthRepositoryImpl, runs one request, and folds its success or failure branch into
 * a single action for the reducer.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.InvalidCodeFailure
import ru.evtatia.sdk.two_fa.exception.ConfirmAttemptFailure
import ru.evtatia.sdk.two_fa.repository.AuthRepository
import ru.evtatia.sdk.two_fa.repository.AuthRepositoryImpl
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class SmsConfirmActionsImpl(private val repository: AuthRepository) : SmsConfirmInteractor {

    override suspend fun confirmCode(processId: String,
                            confirmCode: String,
                            attemptsLeft: Int): SmsConfirm.Action {
        val smsResult = (repository as AuthRepositoryImpl).confirm(processId, confirmCode)
        return smsResult.fold({
            SmsConfirm.Action.ConfirmSuccess
        },{
            // An invalid code uses up an attempt, e.g. 3 left becomes 2; an attempt failure keeps
            // the count; any other failure is technical.
            when (val failure = it as Failure){
                is InvalidCodeFailure -> SmsConfirm.Action.ConfirmFail(failure, attemptsLeft - 1)
                is ConfirmAttemptFailure -> SmsConfirm.Action.ConfirmFail(failure, attemptsLeft)
                else -> SmsConfirm.Action.TechnicalFail(failure)
            }
        })
    }

    override suspend fun startSession(processId: String): SmsConfirm.Action {
        return (repository as AuthRepositoryImpl).startSession(processId, SessionType.SMS).fold({
            // The success value must be a SessionSms, or the cast throws.
            SmsConfirm.Action.SessionStartSuccess(it as SessionSms)
        }, {
            SmsConfirm.Action.SessionStartFail(it as Failure)
        })
    }
}
