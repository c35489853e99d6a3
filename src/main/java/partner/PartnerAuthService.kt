/*
 * Produces partner sessions by exchanging the app's JWT, or by renewing the current stored session
 * with its refresh token. Both paths use blocking Retrofit execute() calls. The suspend entry
 * points move that work to the IO dispatcher, while PartnerTokenAuthenticator calls the blocking
 * methods directly from OkHttp's thread. Neither path writes to PartnerSessionStore, so the caller
 * must store the returned session.
 */
package partner

import app.partner2.PartnerSession
import app.partner2.PartnerSessionStore
import app.auth.jwt.TokenService as JwtTokenService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime
import java.io.IOException

internal class PartnerAuthService(
    private val partnerAuthApiService: PartnerAuthApi,
    private val partnerSessionStore: PartnerSessionStore,
    private val partnerSessionMapper: PartnerSessionMapper,
    private val jwtTokenService: JwtTokenService,
    private val publishableKey: String,
) : app.partner2.PartnerAuthApi {
    /**
     * withContext(Dispatchers.IO) keeps the blocking execute() call off the caller's dispatcher.
     */
    override suspend fun createSession(): PartnerSession = withContext(Dispatchers.IO) {
        exchangeTokenRemote()
    }

    override suspend fun refreshSession(): PartnerSession = withContext(Dispatchers.IO) {
        refreshSessionRemote()
    }

    fun exchangeTokenRemote(): PartnerSession {
        // If no JWT is stored, refreshTokenIfStale(null) is asked for one. A Bearer token built
        // from it is then sent.
        val authToken = jwtTokenService.getStoredToken() ?: jwtTokenService.refreshTokenIfStale(null)
        val response = partnerAuthApiService.exchangeAuthToken(
            publishableKey = publishableKey,
            token = "Bearer ${authToken.accessToken}",
            clientApp = "clover",
        ).execute()
        // Any reply without a body, including error status codes, becomes an IOException that
        // carries the HTTP code.
        val body = response.body()
            ?: throw IOException("partner-auth-exchange failed: ${response.code()}")

        // The exchange reply goes through mapRefreshResponse, stamped with the current local time.
        return partnerSessionMapper.mapRefreshResponse(
            response = body,
            now = LocalDateTime.now(),
        )
    }

    fun refreshSessionRemote(): PartnerSession {
        val currentSession = partnerSessionStore.get()
        // With no stored session there is no refresh token to use, so a fresh exchange is made
        // instead.
        if (currentSession == null) {
            return exchangeTokenRemote()
        }

        // A thrown exception and a missing body (for example, from an expired refresh token) both
        // fall back to a full exchange. Only a failing exchange makes this method throw.
        val refreshTokenResponse = try {
            partnerAuthApiService.refreshAuthToken(
                publishableKey = publishableKey,
                request = PartnerRefreshTokenRequest(
                    refreshToken = currentSession.refreshToken,
                ),
            ).execute()
        } catch (e: Exception) {
            return exchangeTokenRemote()
        }.body() ?: return exchangeTokenRemote()

        // The previous session's user id is passed on, because the refresh reply has no user-id
        // field of its own.
        return partnerSessionMapper.mapPartnerResponse(
            response = refreshTokenResponse,
            now = org.threeten.bp.LocalDateTime.now(),
            previousUserId = currentSession.supabaseUserId,
        )
    }
}
