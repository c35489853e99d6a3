package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.domain.SessionCall
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.ConfirmAttemptFailure
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.InvalidCodeFailure
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.repository.AuthRepository
import ru.evtatia.sdk.two_fa.repository.AuthRepositoryImpl

internal class PhoneCallActionsImpl(private val repository: AuthRepository) : PhoneCallInteractor {

    override suspend fun startAuthSession(processId: String): PhoneCall.Action =
        (repository as AuthRepositoryImpl).startSession(processId, SessionType.CALL).fold(
            { PhoneCall.Action.SessionStartSuccess(it as SessionCall) },
            { PhoneCall.Action.SessionStartFail(it as Failure) }
        )

    /** Confirmation starts on an exact length match only; shorter and longer codes are just kept. */
    override suspend fun checkCode(code: String, codeLength: Int): PhoneCall.Action =
        if (code.length == codeLength) PhoneCall.Action.ConfirmCode(code) else PhoneCall.Action.UpdateCode(code)

    /** Only an invalid code costs an attempt; any other refusal keeps the count, the rest is technical. */
    override suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): PhoneCall.Action =
        (repository as AuthRepositoryImpl).confirm(processId, code).fold(
            { PhoneCall.Action.ConfirmSuccess },
            {
                when (val failure = it as Failure) {
                    is InvalidCodeFailure -> PhoneCall.Action.ConfirmFail(failure, attemptsLeft - 1)
                    is ConfirmAttemptFailure -> PhoneCall.Action.ConfirmFail(failure, attemptsLeft)
                    else -> PhoneCall.Action.TechnicalFail(failure)
                }
            }
        )

    override suspend fun resendCode(processId: String): PhoneCall.Action = startAuthSession(processId)

    /** With no other way to get the code, the call is made again. */
    override suspend fun nextAvailableSessionOption(nextSessionType: SessionType?): PhoneCall.Action =
        if (nextSessionType == null) PhoneCall.Action.RestartSession else PhoneCall.Action.ForwardToNextAvailableSession
}
