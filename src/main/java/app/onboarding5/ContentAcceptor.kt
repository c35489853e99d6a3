/*
 * Sets event content from one string or a list, returning the event.
 */
package app.onboarding5

import analytics.AnalyticsEvent2

interface ContentAcceptor {
	fun setContentList(content: List<String>): AnalyticsEvent2
	fun setContent(content: String?): AnalyticsEvent2
}
