package questionmodel

import analytics.AnalyticsEvent
import app.onboarding.OnboardingContentSetter
import java.io.Serializable

/**
 * What the question presenter reads from a question: its extra (a question with one waits for an
 * explicit submit), its type, the event tracked when the step finishes without an answer, the event
 * that carries the chosen answers, the multi-choice answers (null for a single-choice question),
 * all its answers in display order and its id, the name it is reported under (its step's analytics
 * name).
 */
interface OnboardingQuestion : Serializable {
    val extra: Serializable?
    val type: QuestionType
    val showEvent: AnalyticsEvent
    val answerEvent: OnboardingContentSetter
    val multiChoice: List<*>?
    val answers: List<*>
    val id: String
}
