/*
 * Defines the "Health Insights" split test, carrying the boolean group as "true" or "false".
 */
package app.experiment

import app.torrerel.tests.SplitTest

class HealthInsightsFlag(testGroup: Boolean) : SplitTest(
    testName = "Health Insights",
    testValue = testGroup.toString()
) {
    companion object
}
