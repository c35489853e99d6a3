/*
 * Stores a throwable as a "Log" event with the tag and message, plus the cause message when there
 * is one; toThrowable rebuilds a two-level Throwable from those strings.
 */
package analytics.events

import analytics.AnalyticsEvent

open class LogEvent(classTag: String, throwable: Throwable) : AnalyticsEvent("Log") {

    companion object {}
    init {
        // A null throwable message is formatted as the text null.
        val message = String.format("%s \n%s", classTag, throwable.message)
        putString("throwable message", message)

        val cause = throwable.cause
        if (cause != null) {
            cause.message?.let { putString("throwable cause", it) }
        }
    }

    fun toThrowable(): Throwable {
        val msg = getStringOrDefault("throwable message", null)
        val cause = getStringOrDefault("throwable cause", null)
        return Throwable(msg, Throwable(cause))
    }
}
