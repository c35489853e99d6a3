package app.experiments2

/**
 * Reports the boolean group for one named split test as "true" or "false".
 */
class SelfCarePlusThreeTestsTest(testGroup: Boolean) : SplitTest(
    testName = "self_care_plus_three_tests",
    testValue = testGroup.toString()
) {
    companion object {}
}
