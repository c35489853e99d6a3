package onboardingview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import onboardingstep.OnBoardingStepModel

/**
 * The older onboarding activity (onboarding/ui/OnBoardingActivity), which shows one step view at a
 * time.
 */
interface OnBoardingView : MvpView {

    /**
     * Shows or hides the back button.
     */
    @AddToEndSingle
    fun setLoadingVisible(isVisible: Boolean)

    @AddToEndSingle
    fun showStep(onBoardingStepModel: OnBoardingStepModel, backNavigation: Boolean)

    @OneExecution
    fun closeOnboarding()

    @OneExecution
    fun openRootScreen()

    @OneExecution
    fun openPayWall()
}
