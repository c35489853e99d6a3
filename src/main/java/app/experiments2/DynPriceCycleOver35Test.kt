/*
 * Split-test event carrying this test's name and the group as "true"/"false".
 */
package app.experiments2

class DynPriceCycleOver35Test(testGroup: Boolean) : SplitTest(
    testName = "dynprice_cycle_over_35",
    testValue = testGroup.toString()
) {
    companion object {}
}
