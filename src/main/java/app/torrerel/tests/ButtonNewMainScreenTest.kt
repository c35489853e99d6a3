/*
 * Split test "Button New Main Screen Without Button", with value "true" or "false" from the group.
 */
package app.torrerel.tests

class ButtonNewMainScreenTest(testGroup: Boolean) :
    SplitTest("Button New Main Screen Without Button", testGroup.toString()) {

    companion object
}
