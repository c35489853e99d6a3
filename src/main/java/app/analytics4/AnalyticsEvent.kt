package app.analytics4

import event.AnalyticsEvent2

/**
 * Sends only the event name, with no properties.
 */
public class AnalyticsEvent : AnalyticsEvent2(
    name = "Analytics"
) {
}
