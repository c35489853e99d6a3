package app.experiments2

/**
 * Split-test event whose value is the boolean group as "true" or "false".
 */
class ValidationSplitTest(testGroup: Boolean) : SplitTest(
    testName = "validation_split",
    testValue = testGroup.toString()
) {
    companion object {}
}
