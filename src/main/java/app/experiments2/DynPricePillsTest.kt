/*
 * Split-test event whose value is the boolean group turned into "true" or "false".
 */
package app.experiments2

class DynPricePillsTest(testGroup: Boolean) : SplitTest(
    testName = "DynPrice Pills",
    testValue = testGroup.toString()
) {
    companion object {}
}
