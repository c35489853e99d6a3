/*
 * Moxy view with one one-off command: moving to a next step.
 */
package storiespromo

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import navigation.StepCommands

interface StoriesPromoView : MvpView {

    @Skip
    fun navigateNext(stepCommand: StepCommands)
}
