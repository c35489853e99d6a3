/*
 * Analytics mark events event with no properties beyond its name.
 */
package app.analytics4

import analytics.AnalyticsEvent2

public class MarkEventsEvent : AnalyticsEvent2("Analytics mark events")
