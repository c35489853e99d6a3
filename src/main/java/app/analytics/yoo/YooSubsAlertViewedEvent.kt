/*
 * Event with no parameters, named for a viewed subscription alert.
 */
package app.analytics.yoo

import analytics.AnalyticsEvent

class YooSubsAlertViewedEvent : AnalyticsEvent("YooSubsAlertViewed")
