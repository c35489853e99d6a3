package ru.evtatia.sdk.two_fa.repository

import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.net.TwoFaServer

/**
 * The confirmation requests to the sign-in server (here its stand-in, [TwoFaServer]); a refused
 * request fails with the server's [ru.evtatia.sdk.two_fa.exception.Failure].
 */
class AuthRepositoryImpl : AuthRepository {

    override suspend fun loadAuthContext(processId: String): Result<AuthContext> =
        runCatching { TwoFaServer.authContext(processId) }

    /** Starts a session of [type]; its success value is the session of that type. */
    suspend fun startSession(processId: String, type: SessionType): Result<Any> =
        runCatching { TwoFaServer.startSession(processId, type) }

    suspend fun confirm(processId: String, code: String): Result<Unit> =
        runCatching { TwoFaServer.confirm(processId, code) }
}
