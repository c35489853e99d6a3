package question

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import java.io.Serializable

/**
 * One onboarding question: the answers in display order, the answers that clear every other choice
 * when picked (null when there are none), the step it is reported under and its texts.
 * Serializable, as it travels in fragment arguments.
 */
open class OnboardingQuestion(
    val answers: List<Answer>,
    val multipleChoiceAnswers: List<Answer>? = null,
    val step: OnboardingStep,
    @StringRes val title: Int,
    @StringRes val subTitle: Int? = null,
    @StringRes val skipStep: Int? = null,
    @DrawableRes val backgroundRes: Int? = null,
) : Serializable
