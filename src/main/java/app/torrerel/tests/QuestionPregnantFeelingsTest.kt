/*
 * Split test "Question Pregnant Feelings", with value "true" or "false" from the group.
 */
package app.torrerel.tests

class QuestionPregnantFeelingsTest(testGroup: Boolean) :
    SplitTest("Question Pregnant Feelings", testGroup.toString()) {

    companion object
}
