/*
 * Split test named NAME, with the Boolean group passed as text.
 */
package app.experiments2

import app.torrerel.tests.SplitTest

class StoryBadgeExperiment(testGroup: Boolean) : SplitTest("Story Badge Personal", testGroup.toString()) {
    companion object {
        const val NAME: String = "Story Badge Personal"
    }
}
