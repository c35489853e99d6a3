package events

import analytics.SimpleEvent

/**
 * A "Button" event; the button is given by its analytics name.
 */
class ButtonEvent(name: String) : SimpleEvent("Button") {
    init {
        param("Name", name)
    }
}
