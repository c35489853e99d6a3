package ru.evtatia.sdk.two_fa.repository

import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.NoInternetFailure

/**
 * Plain stand-in for the confirmation requests to the sign-in server, which this build has no
 * connection to: every request fails as not reaching the server, and the screens show that.
 */
class AuthRepositoryImpl : AuthRepository {

    override suspend fun loadAuthContext(processId: String): Result<AuthContext> =
        Result.failure(NoInternetFailure())

    /** Starts a session of [type]; its success value is the session of that type. */
    suspend fun startSession(processId: String, type: SessionType): Result<Any> =
        Result.failure(NoInternetFailure())

    suspend fun confirm(processId: String, code: String): Result<Unit> =
        Result.failure(NoInternetFailure())
}
