package com.gartavio.womancalendar.cycle.details

import analytics.CustomEvent

/**
 * Sent when the cycle details open; "source" is the screen that opened them, in lower case.
 */
class CycleDetailsSourceEvent(source: CycleDetailsSource) : CustomEvent("Cycle Report Open") {

    init {
        putString("source", source.name.lowercase())
    }
}
