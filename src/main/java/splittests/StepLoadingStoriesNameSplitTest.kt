/*
 * Reports the boolean test group as the string "true" or "false".
 */
package splittests

import app.experiments2.SplitTest

class StepLoadingStoriesNameSplitTest(testGroup: Boolean) : SplitTest(
    testName = "step_loading_with_stories_name",
    testValue = testGroup.toString()
)
