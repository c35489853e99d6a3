package app.analytics.events

import analytics.AnalyticsEvent

/**
 * All events can have this event as a parent
 * It will indicate a source of a specific event
 */
open class SourceEvent(name: String, source: AnalyticsSource) :
    AnalyticsEvent(name) {

    /**
     * Every subclass gets the Source param from the source's analyticsName.
     */
    init {
        addParam(SOURCE, source.analyticsName)
    }

    companion object {
        const val SOURCE = "Source"
    }
}
