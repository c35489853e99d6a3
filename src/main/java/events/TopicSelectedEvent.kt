package events

import analytics.SimpleEvent
import cycle.decode.Topic

/**
 * Sent when the user picks another topic on the cycle decode screen.
 */
class TopicSelectedEvent(topic: Topic) : SimpleEvent("cycle_decode_topic_selected") {
    init {
        param("topic", topic.analyticsName)
    }
}
