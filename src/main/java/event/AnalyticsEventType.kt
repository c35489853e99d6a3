package event

/**
 * Events that carry no properties, only a name.
 */
enum class AnalyticsEventType(val eventName: String) {
    PARTNER_PAIRED("Partner Paired"),
}
