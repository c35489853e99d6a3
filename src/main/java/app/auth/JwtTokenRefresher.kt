/*
 * Supplies a JWT pair to TokenService, only reading the store. With a stored token it calls the
 * refresh endpoint. On HTTP 401, or when no token is stored, it logs in anonymously using the
 * provider's credential. Every failure, including a null body or a missing credential, surfaces as
 * an IOException.
 */
package app.auth

import app.auth.jwt.JwtToken
import app.auth.jwt.TokenService
import app.auth.jwt.TokenStore
import app.data.api.TokenApi
import auth.AnonymousAuthRequest
import auth.RefreshTokenRequest
import java.io.IOException

internal class JwtTokenRefresher(
    private val tokenStore: TokenStore,
    private val apiTokenService: TokenApi,
    private val credentialProvider: CredentialProvider
) : TokenService(tokenStore) {

    @Throws(IOException::class)
    override fun fetchToken(): JwtToken {
        val currentToken = tokenStore.get()

        return try {
            if (currentToken != null) {
                val response = apiTokenService.refreshToken(
                    RefreshTokenRequest(currentToken.refreshToken)
                ).execute()

                // Only 401 falls back to login. Any other response with a null body makes the !!
                // throw, and the catch below wraps that.
                if (response.code() == 401) {
                    loginWithCredential()!!
                } else {
                    val body = response.body()!!
                    JwtToken(body.accessToken, body.refreshToken)
                }
            } else {
                loginWithCredential()!!
            }
        } catch (e: Throwable) {
            throw IOException(e)
        }
    }

    private fun loginWithCredential(): JwtToken? {
        val credential = credentialProvider.getCredential() ?: throw IllegalStateException(
            "Invalid credential"
        )

        // Platform, package and the "clover" value are fixed strings, sent after the four
        // credential fields.
        val response = apiTokenService.anonymousLogin(
            AnonymousAuthRequest(
                credential.deviceId,
                credential.appId,
                credential.uuid,
                credential.pass,
                "android",
                "com.example.cycleapp",
                "clover"
            )
        ).execute()

        val body = response.body()
        return if (body != null) {
            JwtToken(body.accessToken, body.refreshToken)
        } else {
            // A missing body yields null, which fetchToken's !! then turns into an exception.
            null
        }
    }
}
