package cycleevent

import analytics.AnalyticsEvent

/**
 * Sent when a profile setting is changed, e.g. "Cycle": the event is "Changed <setting>", and the
 * Source property tells where the change was made, like [app.analytics.events2.BirthdateChangedEvent].
 */
class CycleEvent(setting: String, source: String) : AnalyticsEvent("Changed $setting") {
    init {
        addProperty("Source", source)
    }
}
