/*
 * Defines the "Question ADHD" split test, carrying the boolean group as "true" or "false".
 */
package app.experiment

import app.torrerel.tests.SplitTest

class QuestionAdhdFlag(testGroup: Boolean) : SplitTest(
    testName = "Question ADHD",
    testValue = testGroup.toString()
) {
    companion object
}
