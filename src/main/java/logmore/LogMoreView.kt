/*
 * Log-more step view: navigateNext is never replayed to a later view.
 */
package logmore

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import navigation.StepCommands

interface LogMoreView : MvpView {

    @Skip
    fun navigateNext(stepCommand: StepCommands)
}
