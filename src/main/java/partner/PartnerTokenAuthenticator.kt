/*
 * OkHttp authenticator that answers an authentication challenge by retrying the request once, with
 * a newer partner access token. Refreshes are serialized on this instance, so that concurrent
 * failures reuse one new session instead of each refreshing.
 */
package partner

import app.partner2.PartnerSessionStore
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class PartnerTokenAuthenticator(
    private val partnerAuthService: PartnerAuthService,
    private val partnerSessionStore: PartnerSessionStore,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // A prior response means this request was already retried once, so returning null stops
        // OkHttp from retrying in a loop.
        if (response.priorResponse != null) {
            return null
        }

        // Only one thread at a time may compare and refresh, which keeps parallel 401s from each
        // spending the refresh token.
        val refreshedAccessToken = synchronized(this) {
            val currentSession = partnerSessionStore.get()
            // This is the token the failed request actually carried. It is used to tell whether
            // the store has moved on since then.
            val currentAccessToken = response.request.header("Authorization")
                ?.removePrefix("Bearer ")

            // Another request may already have stored a newer token
            if (currentSession != null && currentSession.accessToken != currentAccessToken) {
                currentSession.accessToken
            } else {
                // This runs when the store is empty or still holds the rejected token. An
                // IOException from the fallback exchange propagates out of authenticate.
                val refreshedSession = partnerAuthService.refreshSessionRemote()
                partnerSessionStore.set(refreshedSession)
                refreshedSession.accessToken
            }
        }

        return response.request.newBuilder()
            .header("Authorization", "Bearer $refreshedAccessToken")
            .build()
    }
}
