package events

import analytics.SimpleEvent
import cycle.decode.Topic

/**
 * Sent once the cycle decode screen has its day; a day with no topic sends no topic.
 */
class CycleDayParsedEvent(topic: Topic?) : SimpleEvent("cycle_decode_day_parsed") {
    init {
        topic?.let { param("topic", it.analyticsName) }
    }
}
