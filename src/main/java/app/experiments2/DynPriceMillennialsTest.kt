/*
 * Names one split test and reports the boolean group as text "true"/"false".
 */
package app.experiments2

class DynPriceMillennialsTest(testGroup: Boolean) : SplitTest(
    testName = "dynprice_millenials",
    testValue = testGroup.toString()
) {
    companion object {}
}
