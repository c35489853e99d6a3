package view

import hm.OnBoardingScreen
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The entry onboarding activity (onboarding/entry/ui/OnBoardingActivity): it shows one step screen
 * at a time on a fragment back stack.
 */
interface OnBoardingView : MvpView {

    @AddToEndSingle
    fun showStep(step: OnBoardingScreen)

    /**
     * Removes the step on top; the step under it shows again, and once none is left the screen
     * closes.
     */
    @OneExecution
    fun removeLastStep()

    @OneExecution
    fun openRootScreen()

    @OneExecution
    fun openReviewPayWall()
}
