/*
 * Base for split-test analytics events, all named "Split Testing", whose init adds "Test Name" and
 * "Test Value" properties.
 */
package app.experiments2

import analytics.AnalyticsEvent2

abstract class SplitTest(
    val testName: String,
    testValue: String
) : AnalyticsEvent2(
    name = "Split Testing",
) {
    companion object {}

    init {
        addProperty("Test Name", testName)
        addProperty("Test Value", testValue)
    }
}
