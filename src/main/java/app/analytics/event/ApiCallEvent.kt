/*
 * Builds an "Api Call" event from one request's outcome: host, path and duration are always
 * written, and each optional field is written only when non-null.
 */
package app.analytics.event

import analytics.AnalyticsEvent2

class ApiCallEvent(
    host: String,
    path: String,
    durationMs: Long,
    httpCode: Int?,
    httpMsg: String?,
    contentLength: Long?,
    throwable: Throwable?
) :
    AnalyticsEvent2("Api Call") {
    init {
        putString("host", host)
        putString("path", path)
        putLong("duration_ms", durationMs)
        httpCode?.let { putInt("http_code", httpCode) }
        // An empty message is skipped just like a null one, so "http_status_msg" is never empty.
        httpMsg?.takeIf { !it.isEmpty() }?.let { putString("http_status_msg", httpMsg) }
        contentLength?.let { putLong("content_length", contentLength) }
        throwable?.let {
            putString("exception_class", throwable.javaClass.name)
            throwable.message?.let { putString("exception_msg", it) }
        }
    }

    companion object
}
