/*
 * An event named by the caller's conversion name, carrying no fields.
 */
package app.analytics.event

import analytics.AnalyticsEvent2

class ConversionEvent(conversionName: String) :
    AnalyticsEvent2(conversionName)
