package app.experiment

import app.torrerel.tests.SplitTest

class QuestionSmartWatchFlag(testGroup: Boolean) : SplitTest(
    splitTest = "Question Smart Watch",
    splitGroup = testGroup.toString()
) {
    /**
     * The group is sent as the Boolean's text: "true" or "false".
     */
    companion object
}
