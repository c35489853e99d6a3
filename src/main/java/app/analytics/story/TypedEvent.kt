/*
 * Base for events that carry a single "Type" property alongside the event name.
 */
package app.analytics.story

import analytics.AnalyticsEvent

abstract class TypedEvent(name: String, type: String) : AnalyticsEvent(name) {
    init {
            put("Type", type)
    }
}
