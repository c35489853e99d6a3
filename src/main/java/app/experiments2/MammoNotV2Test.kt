package app.experiments2

/**
 * Names one split test and sends its boolean group as "true" or "false".
 */
class MammoNotV2Test(testGroup: Boolean) : SplitTest(
    testName = "mammo_not_v2",
    testValue = testGroup.toString()
) {

    companion object {}

}
