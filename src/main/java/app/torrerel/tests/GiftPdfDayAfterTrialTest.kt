/*
 * Split test "Gift PDF Day After Trial", with value "true" or "false" from the group.
 */
package app.torrerel.tests

class GiftPdfDayAfterTrialTest(testGroup: Boolean) :
    SplitTest("Gift PDF Day After Trial", testGroup.toString()) {

    companion object
}
