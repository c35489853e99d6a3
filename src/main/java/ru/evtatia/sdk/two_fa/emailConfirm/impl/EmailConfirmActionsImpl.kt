/*
 * Turns the repository's session-start and code-confirm results into EmailConfirm actions for the
 * screen's logic. Each result is folded into a success or a failure action, so the logic never
 * handles raw repository results.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.exception.ConfirmAttemptFailure
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.InvalidCodeFailure
import ru.evtatia.sdk.two_fa.repository.AuthRepository
import ru.evtatia.sdk.two_fa.repository.AuthRepositoryImpl

internal class EmailConfirmActionsImpl(private val repository: AuthRepository) : EmailConfirmInteractor {

    /**
     * Asks for an EMAIL session; a success is read as a SessionEmail and a failure as a Failure.
     */
    override suspend fun restartSession(processId: String): EmailConfirm.Action =
        (repository as AuthRepositoryImpl).startSession(processId, SessionType.EMAIL).fold(
            { EmailConfirm.Action.SessionStartSuccess(it as SessionEmail) },
            { EmailConfirm.Action.SessionStartFail(it as Failure) }
        )

    /** Only an invalid code costs an attempt; any other refusal keeps the count, the rest is technical. */
    override suspend fun confirmCode(processId: String, confirmCode: String, attempts: Int): EmailConfirm.Action =
        (repository as AuthRepositoryImpl).confirm(processId, confirmCode).fold(
            { EmailConfirm.Action.ConfirmSuccess },
            {
                // With attempts = 3, an InvalidCodeFailure gives ConfirmFail with 2, a
                // ConfirmAttemptFailure gives ConfirmFail with 3, and any other Failure gives
                // TechnicalFailure with no count.
                when (val failure = it as Failure) {
                    is InvalidCodeFailure -> EmailConfirm.Action.ConfirmFail(failure, attempts - 1)
                    is ConfirmAttemptFailure -> EmailConfirm.Action.ConfirmFail(failure, attempts)
                    else -> EmailConfirm.Action.TechnicalFailure(failure)
                }
            }
        )
}
