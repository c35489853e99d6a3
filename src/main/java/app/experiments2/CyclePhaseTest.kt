/*
 * Names one split test and reports its boolean group as "true" or "false".
 */
package app.experiments2

class CyclePhaseTest(
    testGroup: Boolean
) : SplitTest(
    testName = "Cycle Phase On Today You Are Expecting",
    testValue = testGroup.toString()
) {
    companion object {}
}
