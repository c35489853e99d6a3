/*
 * Navigation commands sent to a step view and never replayed later.
 */
package onboardingview

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import navigation.StepCommands

interface OnBoardingStepView : MvpView {

    @Skip
    fun navigate(stepCommand: StepCommands)
}
