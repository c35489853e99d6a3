package app.experiments2

/**
 * Split-test event with a fixed test name and the group as "true"/"false".
 */
class DynPriceSportActivityTest(testGroup: Boolean) : SplitTest(
    testName = "DynPrice Sport Activity",
    testValue = testGroup.toString()
) {
    companion object {}
}
