package events

import analytics.SimpleEvent
import cycle.decode.Topic

/**
 * Sent when the cycle decode screen is closed; a screen closed with no topic sends no topic.
 */
class CloseRequestedEvent(selectedTopic: Topic?) : SimpleEvent("cycle_decode_close") {
    init {
        selectedTopic?.let { param("topic", it.analyticsName) }
    }
}
