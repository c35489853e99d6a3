package app.onboarding.statement

import com.gartavio.womancalendar.onboarding.common.question.extras.Answer

/**
 * The parent is always built with an empty title and null and zero values. Subclasses add only the
 * two private extra fields.
 */
abstract class QuestionExtras protected constructor() : Answer(Answer.AnswerText.TitleText(""), null, 0, null) {
    private var extraCount: Int = 0
    private var extraTag: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionExtras) return false
        // Parent fields must match too. hashCode folds in super.hashCode() to keep equal objects
        // hashing equal.
        if (!super.equals(other)) return false

        if (extraCount != other.extraCount) return false
        if (extraTag != other.extraTag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + extraCount
        result = 31 * result + (extraTag?.hashCode() ?: 0)

        return result
    }
}
