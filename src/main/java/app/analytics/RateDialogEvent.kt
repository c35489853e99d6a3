package app.analytics

/**
 * After a like: the user went on to rate the app in the store, or ignored the offer.
 */
class RateDialogEvent(isRated: Boolean, dayOfCycle: Int) : AnalyticsEvent("Rate Dialog") {
    init {
        putString("Action", if (isRated) "Rate" else "Ignore")
        putInt("Cycle Day", dayOfCycle)
    }
}
