package latestep

import app.pelrivel.PeriodLateQuestionFactory

object PeriodLateAnswerRules {

    /**
     * Only the pregnant answer leads on to the closing (congratulations) step.
     */
    fun isAnswerValid(answer: String?): Boolean = PeriodLateQuestionFactory.isPregnantAnswer(answer)
}
