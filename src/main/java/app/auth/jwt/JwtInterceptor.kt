/*
 * Adds the stored bearer token to each request whose Retrofit method carries RequiresAuth, or a
 * fixed placeholder header when no token is stored; other requests pass through unchanged.
 */
package app.auth.jwt

import okhttp3.Interceptor
import okhttp3.Response

class JwtInterceptor(
    private val tokenService: TokenService,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (request.isAuthRequired()) {
            request = tokenService.getStoredToken()
                ?.let { request.withAuthHeader(it) }
                ?: request.withEmptyAuthHeader()
        }
        return chain.proceed(request)
    }
}
