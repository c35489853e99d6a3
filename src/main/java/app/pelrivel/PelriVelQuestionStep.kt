package app.pelrivel

import app.analytics.AnalyticsEvent
import app.onboarding.OnboardingContentSetter
import app.onboarding.OnboardingStep
import app.onboarding.content.PelriVelStepContent
import app.onboarding.question.ContinuationStrategy
import app.onboarding.question.OnBoardingQuestion
import com.gartavio.womancalendar.onboarding.common.question.extras.QuestionAnswer

/**
 * Passes every argument to OnBoardingQuestion unchanged. Only navigation and analytics are
 * specific to this step.
 */
internal class PelriVelQuestionStep(
    answers: List<QuestionAnswer>,
    _blockingAnswers: List<QuestionAnswer>?,
    _step: OnboardingStep,
    _titleRes: Int,
    _subtitleRes: Int?,
    _descriptionRes: Int?,
    _continuationStrategy: ContinuationStrategy = ContinuationStrategy.Default,
    _answersIconBackgroundRes: Int? = null
) : OnBoardingQuestion(
    _step = _step,
    _answers = answers,
    _blockingAnswers = _blockingAnswers,
    _titleRes = _titleRes,
    _subtitleRes = _subtitleRes,
    _descriptionRes = _descriptionRes,
    _continuationStrategy = _continuationStrategy,
    _answersIconBackgroundRes = _answersIconBackgroundRes
) {

    /**
     * These are getters, not stored values, so every read builds a new content setter or event
     * from PelriVelStepContent.DEFAULT.
     */
    override val navigation: OnboardingContentSetter
        get() = PelriVelStepContent.DEFAULT.contentSetter()
    override val analytics: AnalyticsEvent
        get() = PelriVelStepContent.DEFAULT.analyticsEvent()
}
