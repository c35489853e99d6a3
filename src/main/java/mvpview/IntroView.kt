/*
 * Holds the intro screen's commands: step count and current step are replayed to a reattached
 * view, while openOnboarding reaches only the views attached when it is called.
 */
package mvpview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import step.IntroStep

interface IntroView : MvpView {

    @AddToEndSingle
    fun setStepsCount(stepsCount: Int)

    @AddToEndSingle
    fun showStep(currentStep: IntroStep, stepToDisplay: IntroStep, stepToDisplayIndex: Int)

    @Skip
    fun openOnboarding()
}
