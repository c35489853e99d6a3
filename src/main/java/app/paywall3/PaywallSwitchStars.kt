/*
 * Split test named "Paywall Switch Stars", whose group is the given boolean as text.
 */
package app.paywall3

import app.torrerel.tests.SplitTest

class PaywallSwitchStars(testGroup: Boolean) : SplitTest(
    NAME,
    testGroup.toString()
) {

    companion object {
        private const val NAME = "Paywall Switch Stars"
    }
}
