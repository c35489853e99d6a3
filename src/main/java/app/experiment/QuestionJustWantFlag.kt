/*
 * Defines the "Question Just Want" split test, carrying the boolean group as "true" or "false".
 */
package app.experiment

import app.torrerel.tests.SplitTest

class QuestionJustWantFlag(testGroup: Boolean) : SplitTest(
    testName = "Question Just Want",
    testValue = testGroup.toString()
) {
    companion object
}
