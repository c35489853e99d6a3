/*
 * Packs a tag and a throwable into the text fields of a "Log" event, and toThrowable rebuilds a
 * plain Throwable from those fields.
 */
package app.analytics.event

import analytics.AnalyticsEvent2

/**
 * Basic event type for log messages.
 */
open class LogEvent(classTag: String, throwable: Throwable) : AnalyticsEvent2("Log") {
    init {
        // For example, tag "Sync" with message "timeout" stores "Sync \ntimeout", and a null
        // message is formatted as the text "null".
        val description = String.format("%s \n%s", classTag, throwable.message)
        putString(KEY_THROWABLE_MESSAGE, description)
        throwable.cause?.message?.let { putString(KEY_THROWABLE_CAUSE, it) }
    }

    fun toThrowable(): Throwable {
        val message = getString(KEY_THROWABLE_MESSAGE, null)
        val cause = getString(KEY_THROWABLE_CAUSE, null)
        return Throwable(message, Throwable(cause))
    }

    companion object {
        private const val KEY_THROWABLE_MESSAGE = "throwable message"
        private const val KEY_THROWABLE_CAUSE = "throwable cause"
    }
}
