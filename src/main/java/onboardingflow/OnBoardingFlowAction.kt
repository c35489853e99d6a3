package onboardingflow

import hm.OnBoardingScreen

/**
 * What the onboarding does after a step's result: show a screen, close the current step, ask
 * before leaving the onboarding, or complete it.
 */
sealed class OnBoardingFlowAction {

    class ShowScreen(private val screen: OnBoardingScreen) : OnBoardingFlowAction() {
        fun getScreen(): OnBoardingScreen = screen
    }

    /**
     * Closes the current step; the step before it shows again.
     */
    data object Close : OnBoardingFlowAction()

    /**
     * Back was asked for on the first step.
     */
    data object ShowExitDialog : OnBoardingFlowAction()

    /**
     * The last step is done.
     */
    data object Complete : OnBoardingFlowAction()
}
