package historysource

import analytics.AnalyticsEvent
import app.ui.profile.SectionType

/**
 * Sent when the cycle history card is opened, with the section it sits in.
 */
class SourceChangedEvent(source: SectionType) : AnalyticsEvent("Cycle History Opened") {
    init {
        putString("Source", source.name)
    }
}
