package app.experiment

import app.torrerel.tests.SplitTest

class PrineLorFlag(testGroup: Boolean) : SplitTest(
    splitTest = "Health Insights",
    splitGroup = testGroup.toString()
) {
    /**
     * The group is sent as the Boolean's text: "true" or "false".
     */
    companion object
}
