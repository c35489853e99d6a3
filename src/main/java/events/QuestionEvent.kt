package events

import analytics.AnalyticsEvent

/**
 * The onboarding event of a question: "Step" is the question's id, "Result" what the user did
 * there (went back, skipped it or answered it), and "content" the answer or answers given.
 */
class QuestionEvent private constructor(questionId: String, result: String) : AnalyticsEvent("Onboarding") {

    init {
        putValue("Step", questionId)
        putValue("Result", result)
    }

    fun setAnswer(answer: String?) {
        put("content", answer)
    }

    fun setAnswers(answers: List<String>) {
        putStringList("content", answers)
    }

    companion object {
        fun back(questionId: String) = QuestionEvent(questionId, "Back")

        fun skip(questionId: String) = QuestionEvent(questionId, "Skip")

        fun answer(questionId: String) = QuestionEvent(questionId, "Set")
    }
}
