/*
 * Passes the group to the experiment as "true" or "false" text.
 */
package splittests

import app.experiments2.SplitTest

class ThreeReviewsLocalPlusSplitTest(testGroup: Boolean) : SplitTest(
    testName = "three_reviews_local_plus",
    testValue = testGroup.toString()
)
