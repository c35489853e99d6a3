/*
 * A split test named cycle_decode_six_pages, valued "true" or "false".
 */
package app.experiments2

class CycleDecodeSixPagesTest(
    testGroup: Boolean
) : SplitTest(
    testName = "cycle_decode_six_pages",
    testValue = testGroup.toString()
) {
    companion object {}
}
