/*
 * OkHttp interceptor that stamps every partner request with the API key, the client-app name and
 * the device time zone. It also adds a Bearer token whenever a session is stored.
 */
package partner

import app.partner2.PartnerSessionStore
import okhttp3.Interceptor
import okhttp3.Response
import java.util.TimeZone

internal class PartnerHeadersInterceptor(
    private val partnerSessionStore: PartnerSessionStore,
    private val publishableKey: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing value of the same name rather than adding a second one.
        // The time zone ID is read on each request, so a change takes effect immediately.
        val request = chain.request().newBuilder()
            .header("apikey", publishableKey)
            .header("x-client-app", "clover")
            .header("x-timezone", TimeZone.getDefault().id)

        // When no session is stored, the request goes out without Authorization.
        partnerSessionStore.get()?.let { session ->
            request.header("Authorization", "Bearer ${session.accessToken}")
        }

        return chain.proceed(request.build())
    }
}
