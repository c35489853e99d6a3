/*
 * Builds the onboarding question asked when a period is late and recognises two of its answers.
 * Each option pairs a string resource with the analyticsName of a PeriodLateAnswer constant.
 * isForgotAnswer and isPregnantAnswer compare against those same strings, so the enum drives both
 * the options and the checks.
 */
package app.pelrivel

import app.onboarding.OnboardingStep
import app.onboarding.question.ContinuationStrategy
import app.onboarding.question.OnBoardingQuestion
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption

object PeriodLateQuestionFactory {
    /**
     * analyticsName is the answer's identifier, not its visible text. Renaming one changes what
     * the matchers accept, so an answer string made with the old text stops matching.
     */
    enum class PeriodLateAnswer(val analyticsName: String) {
        NEGATIVE("Negative test"),
        PREGNANT("Pregnant"),
        OTHER("Other reason delay"),
        FORGOT("Forgot to log"),
        NO_ANSWER("Prefer not to answer")
    }

    fun createPeriodLateQuestion(): OnBoardingQuestion {
        // The five options follow the enum's order. No exclusive answers are set because the
        // blocking list is null, and the step is DELAY_QUESTION.
        return PeriodLateQuestionStep(
            _blockingAnswers = null,
            _step = OnboardingStep.DELAY_QUESTION,
            _titleRes = R.string.period_late_question_title,
            _subtitleRes = null,
            _descriptionRes = null,
            _continuationStrategy = ContinuationStrategy.Default,
            answers = listOf(
                AnswerOption(
                    R.string.period_late_question_yes_negative,
                    PeriodLateAnswer.NEGATIVE.analyticsName
                ),
                AnswerOption(
                    R.string.period_late_question_yes_pregnant,
                    PeriodLateAnswer.PREGNANT.analyticsName
                ),
                AnswerOption(
                    R.string.period_late_question_no_not_pregnancy,
                    PeriodLateAnswer.OTHER.analyticsName
                ),
                AnswerOption(
                    R.string.period_late_question_forgot_to_log,
                    PeriodLateAnswer.FORGOT.analyticsName
                ),
                AnswerOption(
                    R.string.period_late_question_prefer_not_to_answer,
                    PeriodLateAnswer.NO_ANSWER.analyticsName
                )
            ),
            _answersIconBackgroundRes = null,
        )
    }

    /**
     * The comparison is exact and case-sensitive: "Forgot to log" returns true, while null or
     * "forgot to log" returns false.
     */
    fun isForgotAnswer(answer: String?): Boolean {
        return answer == PeriodLateAnswer.FORGOT.analyticsName
    }

    fun isPregnantAnswer(answer: String?): Boolean {
        return answer == PeriodLateAnswer.PREGNANT.analyticsName
    }
}
