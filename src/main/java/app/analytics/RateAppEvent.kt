package app.analytics

/**
 * The answer to the rate banner's first question, whether the user likes the app.
 */
class RateAppEvent(isLiked: Boolean, dayOfCycle: Int) : AnalyticsEvent("Rate App") {
    init {
        putString("Action", if (isLiked) "Like" else "Dislike")
        putInt("Cycle Day", dayOfCycle)
    }
}
