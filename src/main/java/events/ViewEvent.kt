package events

import analytics.SimpleEvent

/**
 * A "View" event; the view is given by its analytics name.
 */
class ViewEvent(name: String) : SimpleEvent("View") {
    init {
        param("Name", name)
    }
}
