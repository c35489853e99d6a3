/*
 * Defines the "Question About Cycle" split test, carrying the boolean group as "true" or "false".
 */
package app.experiment

import app.torrerel.tests.SplitTest

class QuestionAboutCycleFlag(testGroup: Boolean) : SplitTest(
    testName = "Question About Cycle",
    testValue = testGroup.toString()
) {
    companion object
}
