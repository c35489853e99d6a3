package decodeevent

/**
 * Where the cycle decode screen was opened from; sent as the event's source.
 */
enum class CycleDecodeSource(val analyticsName: String) {
    DAY_INFO("DayInfo")
}
