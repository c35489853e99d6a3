package errorevent

import analytics.AnalyticsEvent

/**
 * An error screen event: the error was shown (with its message) or the user went on to feedback.
 */
class ErrorEvent(type: Type, message: String? = null) : AnalyticsEvent(name = "Error") {

    enum class Type(val analyticsName: String) {
        SHOW(analyticsName = "show"),
        FEEDBACK(analyticsName = "feedback"),
    }

    init {
        putString("type", type.analyticsName)
        if (message != null) putString("message", message)
    }
}
