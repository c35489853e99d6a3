/*
 * Split test "Pregnancy Plan", with value "true" or "false" from the group.
 */
package app.torrerel.tests

class TorviRioTest(testGroup: Boolean) : SplitTest("Pregnancy Plan", testGroup.toString()) {

    companion object
}
