/*
 * Split test named NAME, sending its Boolean group as "true" or "false".
 */
package app.experiments2

import app.torrerel.tests.SplitTest

class ChanceDueDateExperiment(testGroup: Boolean) : SplitTest("Chance and Due date", testGroup.toString()) {

    companion object {
        const val NAME = "Chance and Due date"
    }
}
