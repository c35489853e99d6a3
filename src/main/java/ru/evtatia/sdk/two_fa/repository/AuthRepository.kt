package ru.evtatia.sdk.two_fa.repository

import ru.evtatia.sdk.two_fa.domain.AuthContext

/**
 * Requests of the confirmation to the sign-in server.
 */
interface AuthRepository {
    suspend fun loadAuthContext(processId: String): Result<AuthContext>
}
