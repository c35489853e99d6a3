/*
 * Request helpers shared by the interceptor and the authenticator; each header helper returns a
 * copy with any existing Authorization header replaced.
 */
package app.auth.jwt

import okhttp3.Request
import retrofit2.Invocation

internal fun Request.isAuthRequired(): Boolean {
    // A request with no Invocation tag, such as one not built by Retrofit, counts as not needing
    // auth.
    val tag = this.tag(Invocation::class.java)
    return tag?.method()?.getAnnotation(RequiresAuth::class.java) != null
}

internal fun Request.withEmptyAuthHeader(): Request {
    return newBuilder()
        .header("Authorization", "Bearer {}")
        .build()
}

internal fun Request.withAuthHeader(token: JwtToken): Request {
    return newBuilder()
        .header("Authorization", "Bearer ${token.accessToken}")
        .build()
}
