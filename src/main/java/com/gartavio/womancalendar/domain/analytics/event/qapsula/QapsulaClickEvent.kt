package com.gartavio.womancalendar.domain.analytics.event.qapsula

import analytics.SimpleEvent

/**
 * The Qapsula banner of the given type was clicked; source names the banner.
 */
class QapsulaClickEvent(type: String, source: String) : SimpleEvent("Qapsula Click") {
    init {
        param("Type", type)
        param("Source", source)
    }
}
