/*
 * Split test named NAME; its Boolean group is sent as "true" or "false".
 */
package app.experiments2

import app.torrerel.tests.SplitTest

class MainScreenExperiment(testGroup: Boolean) : SplitTest("Day 0 Main Screen Conception And Good Day For Stories", testGroup.toString()) {
    companion object {
        const val NAME = "Day 0 Main Screen Conception And Good Day For Stories"
    }
}
