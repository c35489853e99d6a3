/*
 * Wraps each OkHttp call passing through the chain, timing it and reporting host, encoded path,
 * duration, status, message and body length as an ApiCallEvent. Failed calls are reported too and
 * their exception is then rethrown, so the caller still gets the original response or error.
 */
package data.network

import analytics.TrackEventUseCase
import app.analytics.event.ApiCallEvent
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class TrackingInterceptor(private val trackEventUseCase: TrackEventUseCase) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startNs = System.nanoTime()

        var response: Response? = null
        var throwable: Throwable? = null

        try {
            response = chain.proceed(request)
        } catch (t: Throwable) {
            throwable = t
        }

        val endPointHost = request.url.host
        val path = request.url.encodedPath
        val durationMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val httpCode = response?.code
        val message = response?.message
        // All three stay null when proceed threw; OkHttp reports -1 for an unknown body length.
        val contentLength = response?.body?.contentLength()

        trackEventUseCase.execute(ApiCallEvent(
            host = endPointHost,
            path = path,
            durationMs = durationMs,
            httpCode = httpCode,
            httpMsg = message,
            contentLength = contentLength,
            throwable = throwable
        ), null)

        if (throwable != null) {
            throw throwable
        }
        // Non-null here: proceed either returned a response or threw, and the throw case already
        // left above.
        return response!!
    }
}
