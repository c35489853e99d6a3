/*
 * Reports a user's boolean group for one split test as "true" or "false".
 */
package app.experiments2

class DailyTasksPrePregnancyTest(testGroup: Boolean) : SplitTest(
    testName = "Daily Tasks Pre-Pregnancy",
    testValue = testGroup.toString()
) {
    companion object {}
}
