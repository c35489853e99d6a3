/*
 * Split test "New visual of PCOS", with value "true" or "false" from the group.
 */
package app.torrerel.tests

class NewVisualOfPcosTest(testGroup: Boolean) :
    SplitTest("New visual of PCOS", testGroup.toString()) {

    companion object
}
