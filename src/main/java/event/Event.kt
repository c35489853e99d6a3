package event

import analytics.AnalyticsEvent

/**
 * An analytics event under the name the caller gives. The measurement form also carries the
 * measured value and the screen it came from.
 */
open class Event(name: String) : AnalyticsEvent(name) {

    constructor(name: String, value: Float, source: String) : this(name) {
        putFloat("Value", value)
        putString("Source", source)
    }
}
