/*
 * Split test named NAME, with its Boolean group passed as text.
 */
package app.experiments2

import app.torrerel.tests.SplitTest

class FreeStoriesExperiment(testGroup: Boolean) : SplitTest("Free Stories", testGroup.toString()) {
    companion object {
        const val NAME: String = "Free Stories"
    }
}
