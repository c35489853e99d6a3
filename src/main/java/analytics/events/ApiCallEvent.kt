/*
 * Records one API call as an "Api Call" event: host, path and duration always go in, and each
 * optional value is written only when it is non-null.
 */
package analytics.events

import analytics.AnalyticsEvent

class ApiCallEvent(
    host: String,
    path: String,
    durationMs: Long,
    httpCode: Int?,
    httpMsg: String?,
    contentLength: Long?,
    throwable: Throwable?
) : AnalyticsEvent("Api Call") {

    companion object {}
    init {
        putString("host", host)
        putString("path", path)
        putLong("duration_ms", durationMs)
        httpCode?.let { putInt("http_code", it) }
        // An empty status message is left out just like a null one.
        httpMsg?.takeIf { it.isNotEmpty() }?.let { putString("http_status_msg", it) }
        contentLength?.let { putLong("content_length", it) }
        throwable?.let {
            putString("exception_class", it.javaClass.name)
            it.message?.let { msg -> putString("exception_msg", msg) }
        }
    }
}
