/*
 * Stores the access and refresh tokens under two keys of a key-value store. A token is returned
 * only when both keys hold values, and saving null deletes both keys. This lets CredentialStore
 * invalidate the session after a credential change.
 */
package app.auth

import app.auth.jwt.JwtToken
import app.auth.jwt.TokenStore
import app.common.KeyValueStore

internal class JwtTokenStore(
    private val keyValueStorage: KeyValueStore
) : TokenStore {

    override fun get(): JwtToken? {
        val accessToken = keyValueStorage.getValue(KEY_ACCESS_TOKEN, null)
        val refreshToken = keyValueStorage.getValue(KEY_REFRESH_TOKEN, null)
        // A store holding just one of the two tokens reads as having no token.
        return if (accessToken != null && refreshToken != null) {
            JwtToken(accessToken, refreshToken)
        } else {
            null
        }
    }

    override fun saveToken(token: JwtToken?) {
        if (token == null) {
            keyValueStorage.remove(KEY_ACCESS_TOKEN)
            keyValueStorage.remove(KEY_REFRESH_TOKEN)
        } else {
            keyValueStorage.setString(KEY_ACCESS_TOKEN, token.accessToken)
            keyValueStorage.setString(KEY_REFRESH_TOKEN, token.refreshToken)
        }
    }

    companion object {
        private const val KEY_ACCESS_TOKEN = "api.jwt.access_token"
        private const val KEY_REFRESH_TOKEN = "api.jwt.refresh_token"
    }
}
