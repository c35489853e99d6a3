/*
 * Defines the late-period onboarding question as an OnBoardingQuestion. Its constructor forwards
 * each underscored parameter to the base class, passing the blocking answers on as
 * exclusiveAnswers. Both the answer handling and the show analytics are tied to
 * PeriodLateStepContent.DEFAULT.
 */
package app.pelrivel

import analytics.AnalyticsEvent
import app.onboarding.OnboardingContentSetter
import app.onboarding.OnboardingStep
import app.onboarding.content.PeriodLateStepContent
import app.onboarding.question.ContinuationStrategy
import app.onboarding.question.OnBoardingQuestion
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as QuestionAnswer

internal class PeriodLateQuestionStep(
    answers: List<QuestionAnswer>,
    _blockingAnswers: List<QuestionAnswer>?,
    _step: OnboardingStep,
    _titleRes: Int,
    _subtitleRes: Int?,
    _descriptionRes: Int?,
    _continuationStrategy: ContinuationStrategy = ContinuationStrategy.Default,
    _answersIconBackgroundRes: Int? = null
) : OnBoardingQuestion(
    step = _step,
    answers = answers,
    exclusiveAnswers = _blockingAnswers,
    titleRes = _titleRes,
    subtitleRes = _subtitleRes,
    descriptionRes = _descriptionRes,
    continuationStrategy = _continuationStrategy,
    answersIconBackgroundRes = _answersIconBackgroundRes
) {

    /**
     * Both getters run on every read, so each access calls contentSetter() or analyticsEvent()
     * again, and the step stores nothing.
     */
    override val answerEvent: OnboardingContentSetter
        get() = PeriodLateStepContent.DEFAULT.contentSetter()
    override val showEvent: AnalyticsEvent
        get() = PeriodLateStepContent.DEFAULT.analyticsEvent()
}
