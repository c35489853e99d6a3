/*
 * Lists where stories are requested from, pairing a source string with an analytics screen.
 */
package story

import app.analytics.events.AnalyticsScreen

enum class StorySource(
    val source: String,
    val analyticsStorySource: AnalyticsScreen
) {
    DAYINFO("dayinfo", AnalyticsScreen.DAY_INFO),
    SELFCARE("selfcare", AnalyticsScreen.SELFCARE),
    /**
     * Shares the "dayinfo" string with DAYINFO, so the two differ only by analytics screen.
     */
    DAYINFO_CALENDAR("dayinfo", AnalyticsScreen.CALENDAR),
    SELFCARE_TOOLS("selfcare_tools", AnalyticsScreen.SELFCARE_TOOLS),
    SELFCARE_TESTS("selfcare_tests", AnalyticsScreen.SELFCARE_TESTS)
}
