/*
 * Wraps a token store and serializes refreshes on this instance, with subclasses supplying the
 * actual fetch.
 */
package app.auth.jwt

abstract class TokenService(
    private val tokenStore: TokenStore,
) {
    fun getStoredToken(): JwtToken? = tokenStore.get()

    fun refreshTokenIfStale(token: JwtToken?): JwtToken {
        synchronized(this) {
            val latestToken = tokenStore.get()
            // A stored token that differs from the caller's was already refreshed by another
            // thread, so it is reused; null or a match forces a fetch.
            if (latestToken == null || latestToken == token) {
                return fetchToken()
                    .also { tokenStore.saveToken(it) }
            }
            return latestToken
        }
    }

    protected abstract fun fetchToken(): JwtToken
}
