package app.experiments2

/**
 * Names one split test and reports its boolean group as "true" or "false".
 */
class TorviRioNewNameTest(testGroup: Boolean) : SplitTest(
    testName = "pregnancy_plan_new_name",
    testValue = testGroup.toString()
) {
    companion object {}
}
