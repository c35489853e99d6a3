/*
 * Concrete OnBoardingQuestion that passes every constructor argument unchanged to the base class.
 * The continuation strategy defaults to Default, and there is no icon background unless one is
 * given.
 */
package app.onboarding.question

import app.onboarding.OnboardingContentSetter
import app.onboarding.OnboardingStep
import app.onboarding.question.ContinuationStrategy
import app.onboarding.question.OnBoardingQuestion
import analytics.AnalyticsEvent
import app.story.OnboardingDefaults
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2

class AnswersQuestionStep(
    answers: List<AnswerOption2>,
    _blockingAnswers: List<AnswerOption2>?,
    _step: OnboardingStep,
    _titleRes: Int,
    _subtitleRes: Int?,
    _descriptionRes: Int?,
    _continuationStrategy: ContinuationStrategy = ContinuationStrategy.Default,
    _answersIconBackgroundRes: Int? = null
): OnBoardingQuestion(answers, _blockingAnswers, _step, _titleRes, _subtitleRes, _descriptionRes, _continuationStrategy, _answersIconBackgroundRes) {
    /**
     * This is a getter, so it is looked up on each access; every instance returns the same default
     * content setter, whatever its step.
     */
    override val answerEvent: OnboardingContentSetter get() {
        return OnboardingDefaults.Default.contentSetter()
    }

    /**
     * Likewise, the show event is the shared default and is not tied to the step.
     */
    override val showEvent: AnalyticsEvent get() {
        return OnboardingDefaults.Default.analyticsEvent()
    }

}
