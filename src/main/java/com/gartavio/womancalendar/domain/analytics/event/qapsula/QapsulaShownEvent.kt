package com.gartavio.womancalendar.domain.analytics.event.qapsula

import analytics.SimpleEvent

/**
 * The Qapsula banner of the given type was shown; source names the banner.
 */
class QapsulaShownEvent(type: String, source: String) : SimpleEvent("Qapsula Shown") {
    init {
        param("Type", type)
        param("Source", source)
    }
}
