package latestep

import app.pelrivel.PelriVelQuestionFactory

object PelriVelAnswerRules {

    /**
     * Only the pregnant answer leads on to the closing (congratulations) step.
     */
    fun isAnswerValid(answer: String?): Boolean = PelriVelQuestionFactory.isPregnantAnswer(answer)
}
