package app.experiments2

/**
 * Split-test event carrying its test name and the boolean group as "true"/"false".
 */
class StopAdMobTest(testGroup: Boolean) : SplitTest(
    testName = "Stop AdMob",
    testValue = testGroup.toString()
) {
    companion object {}
}
