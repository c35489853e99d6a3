/*
 * Defines the "Question Due Date" split test, carrying the boolean group as "true" or "false".
 */
package app.experiment

import app.torrerel.tests.SplitTest

class QuestionDueDateFlag(testGroup: Boolean) : SplitTest(
    testName = "Question Due Date",
    testValue = testGroup.toString()
) {
    companion object
}
