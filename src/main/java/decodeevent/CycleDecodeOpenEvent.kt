package decodeevent

import analytics.SimpleEvent
import cycle.decode.Topic

/**
 * A day with no topic sends the source alone.
 */
class CycleDecodeOpenEvent(source: CycleDecodeSource, topic: Topic?) : SimpleEvent("cycle_decode_open") {
    init {
        param("source", source.analyticsName)
        topic?.let { param("topic", it.analyticsName) }
    }
}
