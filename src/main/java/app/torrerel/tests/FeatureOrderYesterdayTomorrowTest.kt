/*
 * Split test "Feature Order Yesterday and Tomorrow", with the group sent as "true"/"false".
 */
package app.torrerel.tests

class FeatureOrderYesterdayTomorrowTest(testGroup: Boolean) :
    SplitTest("Feature Order Yesterday and Tomorrow", testGroup.toString()) {

    companion object
}
