/*
 * Sends the boolean group to the experiment as "true" or "false".
 */
package splittests

import app.experiments2.SplitTest

class GuiltyPleasureNeutralAnswerSplitTest(testGroup: Boolean) : SplitTest(
    testName = "question_guilty_pleasure_neutral_last_answer",
    testValue = testGroup.toString()
)
