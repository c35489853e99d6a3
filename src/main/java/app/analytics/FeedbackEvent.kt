package app.analytics

/**
 * After a dislike: the user went on to send feedback by email, or ignored the offer.
 */
class FeedbackEvent(isSent: Boolean, dayOfCycle: Int) : AnalyticsEvent("Rate Feedback") {
    init {
        putString("Action", if (isSent) "Send" else "Ignore")
        putInt("Cycle Day", dayOfCycle)
    }
}
