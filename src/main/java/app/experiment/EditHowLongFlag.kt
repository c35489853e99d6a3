package app.experiment

import app.torrerel.tests.SplitTest

class EditHowLongFlag(testGroup: Boolean) : SplitTest(
    splitTest = "Edit How Long",
    splitGroup = testGroup.toString()
) {
    /**
     * The group is sent as the Boolean's text: "true" or "false".
     */
    companion object { }
}
