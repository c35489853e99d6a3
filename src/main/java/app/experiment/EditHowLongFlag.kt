/*
 * Defines the "Edit How Long" split test, carrying the boolean group as "true" or "false".
 */
package app.experiment

import app.torrerel.tests.SplitTest

class EditHowLongFlag(testGroup: Boolean) : SplitTest(
    testName = "Edit How Long",
    testValue = testGroup.toString()
) {
    companion object { }
}
