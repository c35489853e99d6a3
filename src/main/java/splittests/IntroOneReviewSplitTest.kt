/*
 * Stores the group flag as a "true" or "false" string.
 */
package splittests

import app.experiments2.SplitTest

class IntroOneReviewSplitTest(testGroup: Boolean) : SplitTest(
    testName = "intro_only_one_review",
    testValue = testGroup.toString()
)
