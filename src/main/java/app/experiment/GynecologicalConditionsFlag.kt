/*
 * Defines the "Gynecological Conditions" split test, carrying the boolean group as "true" or
 * "false".
 */
package app.experiment

import app.torrerel.tests.SplitTest

class GynecologicalConditionsFlag(testGroup: Boolean) : SplitTest(
    testName = "Gynecological Conditions",
    testValue = testGroup.toString()
) {
    companion object
}
