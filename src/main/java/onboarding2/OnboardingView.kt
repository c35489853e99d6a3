package onboarding2

import moxy.viewstate.strategy.alias.Skip
import mvp.BaseMvpView
import onboarding.OnBoardingStep

/**
 * View of the main onboarding flow: besides the steps, it opens the paywalls and the root screen.
 * None of the launches is replayed to a view that attaches later.
 */
interface OnboardingView : BaseMvpView<OnBoardingStep> {

    @Skip
    fun launchTrialPayWall()

    @Skip
    fun launchPayWall()

    @Skip
    fun launchLorviNia()

    @Skip
    fun launchRootActivity()
}
