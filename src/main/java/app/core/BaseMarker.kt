package app.core

import app.onboarding.question.OnBoardingQuestion
import app.onboarding.toolbar.OnBoardingStepResult
import moxy.MvpView

/**
 * The view of an onboarding questionnaire step: the question shown, the next button's state and
 * the step's result.
 */
interface BaseMarker : MvpView {

    fun completeStep(result: OnBoardingStepResult)

    fun manageNextBtnVisibility(isVisible: Boolean)

    fun setQuestionnaire(onBoardingQuestion: OnBoardingQuestion)

    fun manageNextBtnAvailability(isAvailable: Boolean)
}
