/*
 * Defines the "Question Smart Watch" split test, carrying the boolean group as "true" or "false".
 */
package app.experiment

import app.torrerel.tests.SplitTest

class QuestionSmartWatchFlag(testGroup: Boolean) : SplitTest(
    testName = "Question Smart Watch",
    testValue = testGroup.toString()
) {
    companion object
}
