package app.questionnaire.model

import androidx.annotation.StringRes
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import java.io.Serializable

/**
 * A question of a question step (QuestionFragment) with its texts and its next button; it is the
 * onboarding question that the questionnaire view shows and the presenter takes. Serializable, as
 * it travels in fragment arguments.
 */
open class OnBoardingQuestion(
    answers: List<Answer>,
    multipleChoiceAnswers: List<Answer>? = null,
    step: OnboardingStep,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int? = null,
    @StringRes val descriptionRes: Int? = null,
    val button: ButtonConfig = ButtonConfig.Default,
) : question.OnboardingQuestion(answers, multipleChoiceAnswers, step, titleRes, subtitleRes), Serializable
