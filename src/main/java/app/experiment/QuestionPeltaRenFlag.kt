package app.experiment

import app.torrerel.tests.SplitTest

class QuestionPeltaRenFlag(testGroup: Boolean) : SplitTest(
    splitTest = "Question Just Want",
    splitGroup = testGroup.toString()
) {
    /**
     * The group is sent as the Boolean's text: "true" or "false".
     */
    companion object
}
