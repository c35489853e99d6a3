package app.experiment

import app.torrerel.tests.SplitTest

class GynecologicalConditionsFlag(testGroup: Boolean) : SplitTest(
    splitTest = "Gynecological Conditions",
    splitGroup = testGroup.toString()
) {
    /**
     * The group is sent as the Boolean's text: "true" or "false".
     */
    companion object
}
