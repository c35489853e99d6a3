/*
 * Reports the group as "true" or "false" under one fixed test name.
 */
package splittests

import app.experiments2.SplitTest

class NutritionistQuestionSplitTest(testGroup: Boolean) : SplitTest(
    testName = "question_work_with_nutritionist",
    testValue = testGroup.toString()
)
