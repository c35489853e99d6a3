/*
 * Split test whose value is the group flag as "true" or "false".
 */
package app.selfcare

import app.torrerel.tests.SplitTest

class SelfCareTestGroup(testGroup: Boolean) :
    SplitTest(
        testName = "New Self-Care With Tests And Instruments",
        testValue = testGroup.toString()) {

    companion object
}
