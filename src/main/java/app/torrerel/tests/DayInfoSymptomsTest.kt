/*
 * Split test "DayInfo Symptoms", with value "true" or "false" from the group.
 */
package app.torrerel.tests

class DayInfoSymptomsTest(testGroup: Boolean) :
    SplitTest("DayInfo Symptoms", testGroup.toString()) {

    companion object
}
