/*
 * Passes the boolean group on as the text "true" or "false".
 */
package splittests

import app.experiments2.SplitTest

class MeditationQuestionSplitTest(testGroup: Boolean) : SplitTest(
    testName = "question_meditation",
    testValue = testGroup.toString()
)
