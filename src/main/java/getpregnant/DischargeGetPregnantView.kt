/*
 * Moxy view whose only call, navigating on, is never replayed.
 */
package getpregnant

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import navigation.StepCommands

interface DischargeGetPregnantView : MvpView {

    @Skip
    fun navigateNext(stepCommand: StepCommands)
}
