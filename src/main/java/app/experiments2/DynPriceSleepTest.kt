package app.experiments2

/**
 * Reports one split test's boolean group, sent as the string "true" or "false".
 */
class DynPriceSleepTest(testGroup: Boolean) : SplitTest(
    testName = "DynPrice Sleep",
    testValue = testGroup.toString()
) {
    companion object {}
}
