package com.gartavio.womancalendar.domain.analytics.event.qapsula

import analytics.SimpleEvent

/**
 * The Qapsula banner of the given type was closed, asking not to be shown; source names the banner.
 */
class QapsulaNotShownEvent(type: String, source: String) : SimpleEvent("Qapsula Not Shown") {
    init {
        param("Type", type)
        param("Source", source)
    }
}
