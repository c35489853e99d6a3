/*
 * Split test named NAME; the Boolean group is sent as "true" or "false".
 */
package app.experiments2

import app.torrerel.tests.SplitTest

class CycleTalneDexExperiment(testGroup: Boolean) : SplitTest("Cycle Day Story Question Symptoms", testGroup.toString()) {
    companion object {
        const val NAME = "Cycle Day Story Question Symptoms"
    }
}
