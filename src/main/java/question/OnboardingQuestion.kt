package question

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import analytics.AnalyticsEvent
import app.onboarding.OnboardingContentSetter
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import java.io.Serializable
import questionmodel.QuestionType

/**
 * One onboarding question: the answers in display order, the answers that clear every other choice
 * when picked (null when there are none), the step it is reported under and its texts.
 * Serializable, as it travels in fragment arguments.
 */
open class OnboardingQuestion(
    override val answers: List<Answer>,
    val multipleChoiceAnswers: List<Answer>? = null,
    val step: OnboardingStep,
    @StringRes val title: Int,
    @StringRes val subTitle: Int? = null,
    @StringRes val skipStep: Int? = null,
    @DrawableRes val backgroundRes: Int? = null,
) : questionmodel.OnboardingQuestion {

    override val extra: Serializable? get() = null

    override val type: QuestionType get() = QuestionType.Choice

    /**
     * Tracked when the step finishes without an answer (skip).
     */
    override val showEvent: AnalyticsEvent get() = OnboardingEvent.skip(step)

    /**
     * A new event on every read; the presenter adds the chosen answers as its content.
     */
    override val answerEvent: OnboardingContentSetter get() = OnboardingEvent.set(step)

    /**
     * A question with multiple-choice answers (even an empty list) is multiple choice.
     */
    override val multiChoice: List<Answer>? get() = multipleChoiceAnswers

    /**
     * The question is reported under its step.
     */
    override val id: String get() = step.analyticsName
}
