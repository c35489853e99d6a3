/*
 * Split-test event whose value is the boolean group as "true" or "false".
 */
package app.experiments2

class DailyCheckinsPreviewTest(
    testGroup: Boolean
) : SplitTest(
    testName = "daily_checkins_another_preview",
    testValue = testGroup.toString()
) {
    companion object {}
}
