/*
 * Moxy view whose single command, moving to the next step, is never replayed.
 */
package twominutes

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import navigation.StepCommands

interface TwoMinutesView : MvpView {

    @Skip
    fun navigateNext(stepCommand: StepCommands)
}
