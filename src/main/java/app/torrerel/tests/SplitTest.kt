/*
 * Base analytics event named "Split Testing" that records the test name and test value as
 * properties.
 */
package app.torrerel.tests

import analytics.core.AnalyticsEvent

abstract class SplitTest(val testName: String, testValue: String) : AnalyticsEvent("Split Testing") {
    init {
        addProperty("Test Name", testName)
        addProperty("Test Value", testValue)
    }

    companion object
}
