package app.view2

import app.onboarding.step.StepView
import moxy.viewstate.strategy.alias.Skip
import onboarding.step3.OnBoardingStep

/**
 * Under Moxy's Skip strategy, these state commands are not kept in the view state, so a detached
 * view misses them.
 */
interface ScreenView : StepView<OnBoardingStep> {

    @Skip
    fun showEmptyState()

    @Skip
    fun showData()
}
