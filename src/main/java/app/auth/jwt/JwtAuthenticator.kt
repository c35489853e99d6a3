/*
 * Answers an auth challenge on a RequiresAuth request by refreshing the token and rebuilding the
 * request, but returns null, abandoning the retry, when the response already has a prior response.
 */
package app.auth.jwt

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class JwtAuthenticator(
    private val tokenService: TokenService,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (!response.request.isAuthRequired()) return null
        if (response.priorResponse != null) return null

        val staleToken = tokenService.getStoredToken()
        val freshToken = tokenService.refreshTokenIfStale(staleToken)
        return response.request.withAuthHeader(freshToken)
    }
}
