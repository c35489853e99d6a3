/*
 * Moxy view where showNextStep runs once and close is dropped when no view is attached.
 */
package app.showflow

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

interface TirednessView : MvpView {
    @OneExecution
    fun showNextStep()

    @Skip
    fun close()
}
