package app.onboarding.question

import analytics.AnalyticsEvent
import androidx.annotation.StringRes
import app.onboarding.OnboardingContentSetter
import app.onboarding.OnboardingEvent
import app.onboarding.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2
import java.io.Serializable
import questionmodel.OnboardingQuestion
import questionmodel.QuestionType

/**
 * One onboarding question: the answers shown in order, the answers that clear every other choice
 * when picked (null when there are none), the step it is reported under and its texts. Serializable,
 * as it travels in fragment arguments.
 */
open class OnBoardingQuestion(
    override val answers: List<AnswerOption2>,
    val exclusiveAnswers: List<AnswerOption2>?,
    val step: OnboardingStep,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int? = null,
    @StringRes val descriptionRes: Int? = null,
    val continuationStrategy: ContinuationStrategy = ContinuationStrategy.Default,
    val answersIconBackgroundRes: Int? = null,
) : OnboardingQuestion {

    override val extra: Serializable? get() = null

    override val type: QuestionType get() = QuestionType.Choice

    /**
     * Tracked when the step finishes without an answer (skip).
     */
    override val showEvent: AnalyticsEvent get() = OnboardingEvent.resultSkip(step)

    /**
     * A new event on every read; the presenter adds the chosen answers as its content.
     */
    override val answerEvent: OnboardingContentSetter get() = OnboardingEvent.resultSet(step)

    /**
     * A question with exclusive answers (even an empty list) is multiple choice.
     */
    override val multiChoice: List<AnswerOption2>? get() = exclusiveAnswers

    /**
     * The question is reported under its step.
     */
    override val id: String get() = step.analyticsName
}
