package view

import app.onboarding.questionnaire.OnboardingQuestion
import moxy.viewstate.strategy.alias.OneExecution
import mvp.BaseMvpView

interface OnBoardingPlanPregnancyFlowMvpView : BaseMvpView<OnboardingQuestion> {

    /**
     * Opens the paywall that ends the planning flow.
     */
    @OneExecution
    fun onContinueClicked()
}
