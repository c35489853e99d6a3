package app.onboarding.question

import androidx.annotation.StringRes
import app.onboarding.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2
import java.io.Serializable

/**
 * One onboarding question: the answers shown in order, the answers that clear every other choice
 * when picked (null when there are none), the step it is reported under and its texts. Serializable,
 * as it travels in fragment arguments.
 */
open class OnBoardingQuestion(
    val answers: List<AnswerOption2>,
    val exclusiveAnswers: List<AnswerOption2>?,
    val step: OnboardingStep,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int? = null,
    @StringRes val descriptionRes: Int? = null,
) : Serializable
