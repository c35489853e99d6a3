/*
 * Declares three view commands, each marked to run once and not to be replayed to a reattached
 * view.
 */
package launcher

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface OneShotView : MvpView {
    @OneExecution
    fun showNextStep()

    @OneExecution
    fun closeScreen()

    @OneExecution
    fun showPaywall()
}
