package events

import analytics.SimpleEvent

/**
 * A "Screen" event; the screen is given by its analytics name.
 */
class ScreenEvent(name: String) : SimpleEvent("Screen") {
    init {
        param("Name", name)
    }
}
