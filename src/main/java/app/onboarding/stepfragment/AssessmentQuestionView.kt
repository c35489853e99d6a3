package app.onboarding.stepfragment

import androidx.fragment.app.Fragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import assessment.Assessment
import assessmentquestion.AssessmentQuestionFragment
import flow.ToolbarConfig
import question.OnboardingQuestion

/**
 * Makes the assessment question screen (AssessmentQuestionFragment) for one question of an
 * assessment from an onboarding step's toolbar config.
 */
object AssessmentQuestionView {

    fun newInstance(
        symptom: Assessment,
        question: OnboardingQuestion,
        toolbarConfig: OnBoardingToolbarConfig?
    ): Fragment = AssessmentQuestionFragment.newInstance(symptom, question, toolbarConfig?.toToolbarConfig())

    /**
     * Keeps the step's back navigation, its skip text and its transparency; a close-style skip
     * has no text, so it gives no button.
     */
    private fun OnBoardingToolbarConfig.toToolbarConfig(): ToolbarConfig = ToolbarConfig(
        backNavigation = if (backNavigation == OnBoardingToolbarConfig.BackNavigation.NONE) {
            ToolbarConfig.BackNavigation.NONE
        } else {
            ToolbarConfig.BackNavigation.BACK
        },
        buttonAction = (skipParam as? OnBoardingToolbarConfig.SkipParam.Skip)?.let {
            ToolbarConfig.ButtonAction.SkipButtonAction(it.textResId)
        },
        isTransparent = isTransparent
    )
}
