package com.gartavio.womancalendar.domain.analytics.event.rate

import app.analytics.AnalyticsEvent

/**
 * The rate banner's rate button: the user opened the store to rate, or chose to rate later.
 */
class RateClickEvent(isOpened: Boolean, dayOfCycle: Int) : AnalyticsEvent("Rate Click") {
    init {
        putString("Action", if (isOpened) "Rate" else "Later")
        putInt("Cycle Day", dayOfCycle)
    }
}
