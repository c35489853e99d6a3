/*
 * An OkHttp interceptor that passes every request on unchanged and only logs failures as analytics
 * events. An interrupted or timed-out transfer is logged unless the call was cancelled, and is
 * then rethrown. Unsuccessful HTTP replies other than 101 and 409 are logged with the status code
 * and any error code parsed from the body. Other exception types pass through without being
 * logged.
 */
package partner

import analytics.TrackEventUseCase
import com.google.gson.Gson
import com.gartavio.womancalendar.domain.partner.exception.PartnerException
import app.analytics.event.LogEvent
import java.io.InterruptedIOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class PartnerRequestInterceptor(
    private val trackEventUseCase: TrackEventUseCase,
    private val gson: Gson,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (e: InterruptedIOException) {
            // A cancelled call is not logged, so only failures the user did not cause are
            // reported.
            if (!chain.call().isCanceled()) {
                reportRequestFailure(request, e.javaClass.simpleName)
            }
            throw e
        }

        if (response.isFailedResponse()) {
            val errorMessage = parseErrorMessage(response)
            // The body's error code, when there is one, is added after the status. For example,
            // 500 with code C becomes "HTTP 500 C", and 500 with an unreadable body becomes "HTTP
            // 500".
            val code = "HTTP ${response.code}${errorMessage?.let { " $it" }.orEmpty()}"
            reportRequestFailure(request, code)
        }

        return response
    }

    /**
     * A 101 or a 409 is not counted as a failure, even though isSuccessful is false for both.
     */
    private fun Response.isFailedResponse(): Boolean =
        !isSuccessful && code != 101 && code != 409

    private fun parseErrorMessage(response: Response): String? {
        return try {
            // peekBody copies at most 4096 bytes without consuming the body, so later readers
            // still get the full error body. A longer body is cut off, usually fails to parse and
            // gives null.
            val body = response.peekBody(4096).string()
            gson.fromJson(body, PartnerErrorResponse::class.java)?.code
        } catch (_: Exception) {
            null
        }
    }

    private fun reportRequestFailure(request: Request, reason: String) {
        // The route has only the method and the encoded path, with no host or query string.
        val route = "${request.method} ${request.url.encodedPath}"
        trackEventUseCase.trackWithDefault(
            LogEvent("PartnerRequest", PartnerException.Generic("$route: $reason")),
            null
        )
    }
}
