/*
 * Split test named NAME, sending the Boolean group as "true" or "false".
 */
package app.experiments2

import app.torrerel.tests.SplitTest

class UniqueStoriesExperiment(testGroup: Boolean) : SplitTest("5/35 Unique Stories", testGroup.toString()) {
    companion object {
        const val NAME: String = "5/35 Unique Stories"
    }
}
