/*
 * Reports the test group as the string "true" or "false".
 */
package splittests

import app.experiments2.SplitTest

class ConceiveDateSixMonthsSplitTest(testGroup: Boolean) : SplitTest(
    testName = "after_six_months_conceive_date",
    testValue = testGroup.toString()
)
